/*
 * Contract the presenter calls back: BaseView plus a success notice.
 */
package cn.talveto.mvptemplate.biz.user

import cn.talveto.arch.ui.base.BaseView

interface ForgetPwdView:BaseView {
    fun showSubmitSuccess()
}
