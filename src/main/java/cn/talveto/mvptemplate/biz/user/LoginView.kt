/*
 * Contract for LoginPresenter: BaseView plus navigation with an optional locale.
 */
package cn.talveto.mvptemplate.biz.user

import cn.talveto.arch.ui.base.BaseView
import java.util.Locale

interface LoginView : BaseView {
    fun toMainActivity(changeLocale: Locale?)
}
