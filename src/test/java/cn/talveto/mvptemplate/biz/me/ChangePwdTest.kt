/*
 * Submits the change-password form with each field missing in turn, then with a wrong
 * confirmation, a wrong old password and finally the right one. Each failure is shown as a toast
 * and the screen stays open; success closes it, and the new password then logs in.
 */
package cn.talveto.mvptemplate.biz.me

import android.widget.EditText
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ChangePwdTest : AppTest() {
  @Test
  fun hintsMismatchWrongOldPasswordAndClosingOnSuccess() {
    loginAs("13800000001", "depot123")
    val screen = start<ChangePwdActivity>()
    val old = screen.findViewById<EditText>(R.id.et_old_pwd)!!
    val new = screen.findViewById<EditText>(R.id.et_new_pwd)!!
    val confirm = screen.findViewById<EditText>(R.id.et_pwd_confirm)!!
    // An empty field's toast is its own hint text, so the hints serve as the expected toasts.
    fun submit(expected: String) {
      screen.findViewById<android.view.View>(R.id.bt_submit)!!.performClick()
      waitUntil { lastToast() == expected }
    }
    submit(old.hint.toString())
    old.setText("bad")
    submit(new.hint.toString())
    new.setText("depot789")
    submit(confirm.hint.toString())
    confirm.setText("depot780")
    submit("两次输入的密码不一致")
    confirm.setText("depot789")
    // The old password is only found wrong by the backend, after every form check has passed.
    submit("修改密码失败，旧密码错误")
    assertFalse(screen.isFinishing)

    old.setText("depot123")
    screen.findViewById<android.view.View>(R.id.bt_submit)!!.performClick()
    waitUntil { screen.isFinishing }
    // The login succeeds only if the backend now accepts the new password.
    assertEquals("13800000001", loginAs("13800000001", "depot789").userName)
  }
}
