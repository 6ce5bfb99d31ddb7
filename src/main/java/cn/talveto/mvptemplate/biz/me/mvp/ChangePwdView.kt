/*
 * View contract for the password screen, adding nothing beyond BaseView.
 */
package cn.talveto.mvptemplate.biz.me.mvp

import cn.talveto.arch.ui.base.BaseView

interface ChangePwdView : BaseView {
}
