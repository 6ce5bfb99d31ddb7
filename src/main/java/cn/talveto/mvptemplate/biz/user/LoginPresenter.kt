/*
 * Runs the whole login in one coroutine. It checks the input, fetches a token and then the user
 * profile, and stores both in UserInfoManager. It then sets a push alias and tells the view which
 * locale, if any, to switch to. An onError handler registered at the start logs out again, so a
 * failed step does not leave a partial session.
 */
package cn.talveto.mvptemplate.biz.user

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.talveto.mvptemplate.util.isEnLanguage
import cn.talveto.mvptemplate.util.isZhLanguage
import com.mob.pushsdk.MobPush
import kotlinx.coroutines.Job
import java.util.Locale

class LoginPresenter(view: LoginView) : BasePresenterImp<LoginView>(view) {

    fun login(username: String, password: String, rememberMe: Boolean): Job =
        launch {
            // 登录之前，清空数据
            UserInfoManager.logout()
            onError {
                UserInfoManager.logout()
            }
            if (username.isBlank()) {
                mView?.showShort(R.string.input_hint_phone)
                return@launch
            }
            if (password.isBlank()) {
                mView?.showShort(R.string.input_hint_pwd)
                return@launch
            }
            val loginDto = HttpUtil.apiService.login(username, password).requireSuccess()
            val token = loginDto.token!!
            UserInfoManager.saveToken(token)
            // The remembered account is saved or cleared only after the token call succeeds. A
            // failed request leaves the previous choice untouched apart from the logouts.
            if (rememberMe) {
                UserInfoManager.saveAccount(username, password)
            } else {
                UserInfoManager.clearAccount()
            }

            val userInfoDto = HttpUtil.apiService.getUserInfo().requireSuccess().data!!
            UserInfoManager.saveUserInfo(userInfoDto)
            MobPush.setAlias("$username-prod")
            // Picks a locale only when the account's language differs from the app's. An English
            // account in a non-English app gives Locale.ENGLISH, a Chinese account in a
            // non-Chinese app gives Locale.CHINA, and otherwise null leaves the language alone.
            val changeLanguage: Locale? = userInfoDto.let { userInfo ->
                if (userInfo.isEn() && !isEnLanguage()) Locale.ENGLISH
                else if (userInfo.isZh() && !isZhLanguage()) Locale.CHINA
                else null
            }
            mView?.toMainActivity(changeLanguage)
        }
}
