/*
 * Switches the app language by first reporting the chosen locale's code to the server, then
 * telling the view to apply it.
 */
package cn.talveto.mvptemplate.biz.me.mvp

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import cn.talveto.mvptemplate.util.isEnLanguage
import com.hjq.language.MultiLanguages
import java.util.Locale

class MePresenter(view: MeView) : BasePresenterImp<MeView>(view) {

    // 切换语言
    fun changeLanguage(locale: Locale) {
        // This only shows a toast; with no return, the request below still runs for the same
        // language.
        if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), locale)) {
            mView?.showShort(R.string.toast_current_language_is_this)
        }
        launch {
            // 服务端语言编码：英文为 2，其他为 1
            HttpUtil.apiService.changeLanguage(if (isEnLanguage(locale)) 2 else 1).requireSuccess()
            mView?.changeLanguage(locale)
        }
    }
}
