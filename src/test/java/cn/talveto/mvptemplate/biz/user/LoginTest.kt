/*
 * Walks the login screen through its input checks and its remember-account option, using two
 * accounts with different languages. An empty phone, an empty password and a wrong password each
 * leave the user logged out with a toast; the last toast carries the server's message. A
 * successful login finishes the screen, opens home, stores the user and switches the app to the
 * account's language. With remember on, the next login screen is prefilled, and logging in with
 * remember off clears the stored account.
 */
package cn.talveto.mvptemplate.biz.user

import android.Manifest
import android.widget.EditText
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.talveto.mvptemplate.util.isEnLanguage
import cn.talveto.mvptemplate.util.isZhLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
  private fun LoginActivity.fill(phone: String, pwd: String) {
    findViewById<EditText>(R.id.et_phone)!!.setText(phone)
    findViewById<EditText>(R.id.et_pwd)!!.setText(pwd)
  }

  private fun LoginActivity.submit() = findViewById<android.view.View>(R.id.bt_login)!!.performClick()

  private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

  @Test
  fun hintsWrongPasswordAndSuccessRememberingTheAccount() {
    shadowOf(RuntimeEnvironment.getApplication())
      .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val login = start<LoginActivity>()
    waitUntil { true }
    login.fill("", "shop123")
    login.submit()
    waitUntil { lastToast() == string(R.string.input_hint_phone) }
    login.fill("13800000002", "")
    login.submit()
    waitUntil { lastToast() == string(R.string.input_hint_pwd) }
    login.fill("13800000002", "wrong")
    login.submit()
    // The wrong-password toast is the backend's own message text, not a string resource.
    waitUntil { lastToast() == "用户不存在/密码错误" }
    assertFalse(UserInfoManager.isLogin())

    // The depot account is Chinese: the app switches from the host's English.
    login.findViewById<android.view.View>(R.id.tv_remember)!!.performClick()
    // Remember was switched on just above, so this account is saved for the next login screen.
    login.fill("13800000001", "depot123")
    login.submit()
    waitUntil { login.isFinishing }
    assertEquals(NewHomeActivity::class.java.name, nextStarted(login).component!!.className)
    assertEquals("13800000001", UserInfoManager.getUserInfo()!!.userName)
    // isZhLanguage being true shows that the switch to the account's language happened as part of
    // the login.
    assertTrue(UserInfoManager.isLogin() && isZhLanguage())

    // The next login screen fills in the remembered account; the English customer logs in with
    // remember off, which forgets it.
    val again = start<LoginActivity>()
    // The wait is needed because the prefill may arrive after the screen starts.
    waitUntil { again.findViewById<EditText>(R.id.et_phone)!!.text.toString() == "13800000001" }
    assertEquals("depot123", again.findViewById<EditText>(R.id.et_pwd)!!.text.toString())
    assertTrue(again.findViewById<android.view.View>(R.id.iv_remember)!!.isSelected)
    // Turns remember off for this login.
    again.findViewById<android.view.View>(R.id.iv_remember)!!.performClick()
    again.fill("13800000002", "shop123")
    again.submit()
    waitUntil { again.isFinishing }
    assertEquals("13800000002", UserInfoManager.getUserInfo()!!.userName)
    assertTrue(isEnLanguage())
    // A login with remember off leaves no saved account, so the depot's remembered account is
    // gone.
    assertNull(UserInfoManager.getAccount())
  }
}
