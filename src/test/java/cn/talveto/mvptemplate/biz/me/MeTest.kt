/*
 * Drives the profile screen of a logged-in depot account through its three actions: switching
 * language, logging out and mailing the logs. Each test starts from the same setup, which logs in,
 * forces the Chinese locale and starts a ChangePwdActivity before the profile screen, so a test
 * can check that the earlier screen is finished too. The mail test points the mail.outbox system
 * property at a temporary folder, and the teardown clears that property so later tests don't write
 * there.
 */
package cn.talveto.mvptemplate.biz.me

import android.view.View
import android.widget.ListView
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.biz.user.LoginActivity
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.talveto.mvptemplate.util.LogUtil
import cn.talveto.mvptemplate.util.isEnLanguage
import com.hjq.language.MultiLanguages
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Locale

class MeTest : AppTest() {
  @get:Rule
  val outbox = TemporaryFolder()
  /**
   * Started first only so each test can assert that it is finished along with the profile screen.
   */
  private lateinit var other: ChangePwdActivity
  private lateinit var me: MeActivity

  private fun text(id: Int) = me.findViewById<TextView>(id)!!.text.toString()

  private fun click(id: Int) = me.findViewById<View>(id)!!.performClick()

  @Before
  fun openMe() {
    loginAs("13800000001", "depot123")
    // Chinese is set before the screens start, so the language label that the first test reads is
    // the Chinese one.
    MultiLanguages.setAppLanguage(RuntimeEnvironment.getApplication(), Locale.CHINA)
    other = start()
    me = start()
    // The account label is filled only after the profile has loaded, so the tests read it only
    // after this wait.
    waitUntil { text(R.id.tv_account).isNotEmpty() }
  }

  @After
  fun noOutbox() {
    System.clearProperty("mail.outbox")
  }

  @Test
  fun showsAccountAndChangesLanguageRestartingAtHome() {
    assertEquals("13800000001", text(R.id.tv_account))
    assertEquals("简体中文", text(R.id.tv_language))
    click(R.id.ll_change_language)
    val list = ShadowDialog.getLatestDialog().findViewById<ListView>(cn.talveto.component.R.id.listView)!!
    // Row 1 of the language picker is the choice that makes isEnLanguage true and the server's
    // languageMsg "2", as the asserts below check.
    list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
    waitUntil { me.isFinishing }
    // Reads the stored setting back from the backend directly, so the check covers the server side
    // and not only the UI.
    assertEquals("2", runBlocking { HttpUtil.apiService.getUserInfo().data!!.languageMsg })
    assertTrue(isEnLanguage())
    assertTrue(other.isFinishing)
    assertEquals(NewHomeActivity::class.java.name, nextStarted(me).component!!.className)
  }

  @Test
  fun logoutConfirmedOpensLoginAndClosesTheOtherScreens() {
    click(R.id.ll_logout)
    ShadowDialog.getLatestDialog().findViewById<View>(cn.talveto.component.R.id.btConfirm)!!.performClick()
    assertNull(UserInfoManager.getToken())
    assertEquals(LoginActivity::class.java.name, nextStarted(me).component!!.className)
    assertTrue(me.isFinishing && other.isFinishing)
  }

  @Test
  fun sendLogsMailsTheLogFilesWithTheRequestLog() {
    // The folder must be set before send-log runs so that the mail lands in it.
    System.setProperty("mail.outbox", outbox.root.path)
    // loginAs's calls reach the request log
    waitUntil { LogUtil.getLogDir().listFiles().orEmpty().any { "\"prod-api/system/user/profile\"" in it.readText() } }
    click(R.id.ll_send_log)
    waitUntil { lastToast() == me.getString(R.string.send_success) }
    // single() also asserts that exactly one mail was written.
    val mail = outbox.root.listFiles()!!.single()
    assertTrue(File(mail, "mail.txt").readText().contains("To: log-report@mail.example"))
    // Every file in the mail folder other than mail.txt is an attachment, and at least one of them
    // must hold the profile request made during login.
    assertTrue(mail.listFiles()!!.any { it.name != "mail.txt" && "\"prod-api/system/user/profile\"" in it.readText() })
  }
}
