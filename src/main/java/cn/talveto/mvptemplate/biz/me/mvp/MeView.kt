/*
 * View contract that must apply a target locale when asked.
 */
package cn.talveto.mvptemplate.biz.me.mvp

import cn.talveto.arch.ui.base.BaseView
import java.util.Locale

interface MeView : BaseView {

    fun changeLanguage(target: Locale)
}
