/*
 * Drives UpgradeManager's update check against the apk offer and inspects the DefaultUpdateDialog
 * it shows. A newer version shows its number, notes and a skip button, and confirming downloads
 * the apk and starts an install intent. A skipped version stays quiet until a newer one appears, a
 * forced update hides skip, and only versions above 1.0.2 show the dialog. A failed download
 * toasts and brings the buttons back. Each test first clears the manager's private isStart flag.
 */
package cn.talveto.mvptemplate.manager

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.start.SplashActivity
import cn.talveto.mvptemplate.biz.upgrade.DefaultUpdateDialog
import cn.talveto.mvptemplate.biz.user.LoginActivity
import cn.talveto.mvptemplate.http.HttpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

class UpgradeTest : AppTest() {
  /**
   * Only a dialog still showing counts, so dismissed or other dialogs give null.
   */
  private fun shownUpdateDialog() = ShadowDialog.getShownDialogs().lastOrNull { it is DefaultUpdateDialog && it.isShowing }

  private fun Dialog.view(id: Int) = findViewById<View>(id)!!

  /** The backend offering [version] of the apk, [forced] or not. */
  private fun offer(version: String, forced: Boolean = false) = restartBackend {
    // Works by plain text replacement on the backend data, so it only takes effect while that data
    // holds exactly "apkVersion": "1.0.3" and "isUpdate": false.
    it.replace("\"apkVersion\": \"1.0.3\"", "\"apkVersion\": \"$version\"").replace("\"isUpdate\": false", "\"isUpdate\": $forced")
  }

  /** Runs a silent check (as the app's timer does) to its end; the dialog it showed, if any. */
  private fun check(): Dialog? {
    UpgradeManager.checkUpgrade()
    val calls = HttpUtil.getOkhttpClient().dispatcher
    // Waits until OkHttp's dispatcher has no running or queued calls, then idles the main looper
    // so the reply's UI work, such as showing the dialog, has run before the dialog is read.
    waitUntil { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
    shadowOf(Looper.getMainLooper()).idle()
    return shownUpdateDialog()
  }

  /** The manager starts once per process; each test is a new one. */
  @Before
  fun notStarted() {
    // Set through reflection because the field is private; the UpgradeManager object itself is the
    // receiver.
    UpgradeManager::class.java.getDeclaredField("isStart").apply { isAccessible = true }.setBoolean(UpgradeManager, false)
  }

  @Test
  fun newerVersionShowsDialogThenDownloadsAndInstalls() {
    val splash = start<SplashActivity>()
    // After one second of main-looper time, the splash's next started intent is built into a live
    // LoginActivity.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted(splash)).setup().get()
    // the check runs 3 s after the splash started
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    waitUntil { shownUpdateDialog() != null }
    val dialog = shownUpdateDialog()!!
    assertEquals("1.0.3", (dialog.view(R.id.app_manager_version) as TextView).text)
    assertTrue((dialog.view(R.id.app_manager_desc) as TextView).text.startsWith("1. 开锁更稳定"))
    assertEquals(View.VISIBLE, dialog.view(R.id.app_manager_button_skip).visibility)

    dialog.view(R.id.app_manager_button_confirm).performClick()
    // The install intent is started from the login screen when the download ends, so its arrival
    // marks the finished download.
    waitUntil { shadowOf(login).peekNextStartedActivity() != null }
    assertEquals(100, (dialog.view(R.id.app_manager_update_progress_bar) as ProgressBar).progress)
    assertEquals(login.getString(R.string.install), (dialog.view(R.id.app_manager_update_progress_tv) as TextView).text)
    val install = nextStarted(login)
    assertEquals("application/vnd.android.package-archive", install.type)
    // the downloaded apk, shared through the FileProvider
    assertEquals(262144L, File(login.cacheDir, install.data!!.lastPathSegment!!).length())
  }

  @Test
  fun skippedVersionStaysQuietAndANewerOneShows() {
    start<LoginActivity>()
    check()!!.view(R.id.app_manager_button_skip).performClick()
    assertNull(shownUpdateDialog())
    assertNull(check())
    offer("1.0.4")
    assertEquals("1.0.4", (check()!!.view(R.id.app_manager_version) as TextView).text)
  }

  @Test
  fun forcedUpdateHasNoSkip() {
    offer("1.0.3", forced = true)
    start<LoginActivity>()
    assertEquals(View.GONE, check()!!.view(R.id.app_manager_button_skip).visibility)
  }

  /** Against the app's 1.0.2, part by part as numbers (a part by its leading digits). */
  @Test
  fun onlyANewerVersionShowsTheDialog() {
    start<LoginActivity>()
    // 1.0.10 is newer because 10 > 2 as numbers, not as text; 1.0.3-beta counts as 1.0.3 by its
    // leading digits, so it is newer too.
    for ((version, newer) in listOf("1.0.10" to true, "1.0.2" to false, "0.9.9" to false, "1.0.3-beta" to true)) {
      offer(version)
      val dialog = check()
      assertEquals(version, newer, dialog != null)
      // Dismissing each dialog keeps the next round's shownUpdateDialog from finding the old one.
      dialog?.dismiss()
    }
  }

  @Test
  fun failedDownloadToastsAndBringsTheButtonsBack() {
    start<LoginActivity>()
    val dialog = check()!!
    // The backend is stopped only after the dialog is shown, so the check succeeds and only the
    // download fails.
    backend.stop()
    dialog.view(R.id.app_manager_button_confirm).performClick()
    waitUntil { lastToast() == "下载失败" }
    assertEquals(View.VISIBLE, dialog.view(R.id.app_manager_buttons).visibility)
    assertEquals(View.GONE, dialog.view(R.id.app_manager_update_progress_rl).visibility)
  }
}
