/*
 * Tests how the app handles a 401 reply. An authenticated call made with a stale token must open
 * LoginActivity with the token-expired toast and finish the screens behind it. A raw request with
 * no token shows that the 401 body arrives with HTTP status 200, keeping code 401 but with an
 * empty msg. Once a token is saved, a request passes through with code 200.
 */
package cn.talveto.mvptemplate.http

import android.content.Intent
import android.widget.EditText
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.biz.me.ChangePwdActivity
import cn.talveto.mvptemplate.biz.user.LoginActivity
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.talveto.mvptemplate.http.wrapper.HttpResultParent
import cn.zensaza.moshi.ex.toClass
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class TokenInterceptorTest : AppTest() {
  @Test
  fun a401ReplyOpensLoginWithTheExpiryToastAndClosesTheOtherScreens() {
    loginAs("13800000001", "depot123")
    val home = start<NewHomeActivity>()
    val change = start<ChangePwdActivity>()
    // Overwriting the token saved at login makes the next authenticated call, the password change,
    // unauthorised.
    UserInfoManager.saveToken("expired")
    listOf(R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_pwd_confirm).forEach { change.findViewById<EditText>(it)!!.setText("depot123") }
    change.findViewById<android.view.View>(R.id.bt_submit)!!.performClick()

    var login: Intent? = null
    waitUntil {
      // Drains the intents started from the change screen until one targets LoginActivity; any
      // others are skipped.
      login = generateSequence { nextStarted(change) }.firstOrNull { it.component?.className == LoginActivity::class.java.name }
      login != null
    }
    // Robolectric records started intents but does not launch them, so the login screen is built
    // here from the captured intent.
    val screen = start<LoginActivity>(login)
    waitUntil { lastToast() == RuntimeEnvironment.getApplication().getString(R.string.token_expired) }
    assertTrue(home.isFinishing && change.isFinishing)
    assertFalse(screen.isFinishing)
  }

  @Test
  fun a401BodyIsRewrittenToStatus200KeepingItsCodeWithoutMessage() {
    fun profile() = HttpUtil.getOkhttpClient().newCall(Request.Builder().url(HttpUtil.baseUrl + "system/user/profile").build())
      .execute().use { it.code to it.body!!.string().toClass(HttpResultParent::class.java)!! }
    val (status, result) = profile()
    assertEquals(listOf(200, 401, ""), listOf(status, result.code, result.msg))
    // With a token saved, the request carries it and the reply passes unchanged.
    loginAs("13800000002", "shop123")
    assertEquals(200, profile().second.code)
  }
}
