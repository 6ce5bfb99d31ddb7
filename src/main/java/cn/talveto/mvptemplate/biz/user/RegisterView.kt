/*
 * Callbacks the register presenter uses to update the screen.
 */
package cn.talveto.mvptemplate.biz.user

import cn.talveto.arch.ui.base.BaseView

interface RegisterView : BaseView {

    fun showCompanyPicker(companies: List<Pair<String?, String?>>)
    fun showRegisterSuccessView()
}
