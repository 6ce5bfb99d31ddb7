/*
 * Presenter for the box location screen, with no logic of its own.
 */
package cn.talveto.mvptemplate.biz.find.mvp

import cn.talveto.arch.ui.base.BasePresenterImp

class FindBoxLocationPresenter(view: FindBoxLocationView) :
    BasePresenterImp<FindBoxLocationView>(view) {
}
