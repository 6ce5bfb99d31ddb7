/*
 * View contract for the box location screen, with no members of its own.
 */
package cn.talveto.mvptemplate.biz.find.mvp

import cn.talveto.arch.ui.base.BaseView

interface FindBoxLocationView : BaseView {
}
