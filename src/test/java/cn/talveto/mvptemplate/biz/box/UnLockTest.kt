/*
 * Exercises UnLockActivity opened for a box fetched from the backend. It covers the state colour,
 * the transport link, the battery and temperature readouts, the unlock button's texts and the
 * refusal on an old page. Before each test the depot account logs in, and a last known GPS fix is
 * set with location permission granted. The Config instruments the presenter and repository
 * packages, so their System.currentTimeMillis follows the looper clock. advanceUntil and
 * idleMainLooper therefore move the time they see, and their polls, the 30-second limit and the
 * five-minute expiry happen without real waiting.
 */
package cn.talveto.mvptemplate.biz.box

import android.Manifest
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.transport.TransportDangerActivity
import cn.talveto.mvptemplate.http.HttpUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The presenter's and repository's clock (System.currentTimeMillis) is the host's: the main looper's. */
@Config(instrumentedPackages = ["cn.talveto.mvptemplate.biz.box.mvp", "cn.talveto.mvptemplate.repository"])
class UnLockTest : AppTest() {
  private val app get() = RuntimeEnvironment.getApplication()

  @Before
  fun depotWithLocationFix() {
    loginAs("13800000001", "depot123")
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    // The fix exists before any screen opens, so the page can read a location at once.
    val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2352; longitude = 121.5051; time = 1 }
    shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
  }

  /**
   * Fetches the box through the app's API to get the same BoxInfoDto that the scan lookup would
   * pass on.
   */
  private fun open(boxCode: String): UnLockActivity =
    start(UnLockActivity.createIntent(app, runBlocking { HttpUtil.apiService.searchBox(boxCode).data!! }))

  private fun UnLockActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

  /**
   * The state view's background is a GradientDrawable; its colour list's default colour is
   * compared with a colour resource.
   */
  private fun UnLockActivity.stateColor() =
    (findViewById<View>(R.id.sv_transport_state)!!.background as GradientDrawable).color!!.defaultColor

  @Test
  fun dangerBoxLoadsBatteryAndTempThenUnlocks() {
    val page = open("QL0003")
    assertEquals("QL0003", page.text(R.id.tv_title))
    // QL0003 is in the danger state, so the transport row opens TransportDangerActivity.
    assertEquals(app.getColor(R.color.danger), page.stateColor())
    page.findViewById<View>(R.id.ll_transport)!!.performClick()
    assertEquals(TransportDangerActivity::class.java.name, nextStarted(page).component!!.className)

    // Battery and temperature arrive later; each round moves the looper clock on by 500 ms until
    // the battery text ends in %.
    advanceUntil { page.text(R.id.tv_battery).endsWith("%") }
    assertEquals(page.getString(R.string.battery_title) + "  15%", page.text(R.id.tv_battery))
    assertEquals(page.getString(R.string.temp_title) + "  ${page.getString(R.string.max)}31.6°  ${page.getString(R.string.min)}4.0°",
      page.text(R.id.tv_temp))

    val button = page.findViewById<Button>(R.id.btn_unlock)!!
    button.performClick()
    // The text changes as soon as the button is clicked, before any answer comes back.
    assertEquals(page.getString(R.string.unlocking), button.text.toString())
    advanceUntil { button.text.toString() == page.getString(R.string.unlock_success) }
  }

  @Test
  fun silentBoxShowsDashesAndUnlockFailsAfter30Seconds() {
    // Marks the box with battery "70" offline in the backend's data and restarts it, then logs in
    // again against the restarted backend.
    restartBackend { it.replace("\"battery\": \"70\",", "\"battery\": \"70\", \"online\": false,") }
    loginAs("13800000001", "depot123")
    val page = open("QL0012")
    // The silent box shows the safe colour, and tapping the transport row opens nothing.
    assertEquals(app.getColor(R.color.safe), page.stateColor())
    page.findViewById<View>(R.id.ll_transport)!!.performClick()
    assertNull(nextStarted(page))

    // One-second steps until the readouts give up and show dashes.
    advanceUntil(stepMs = 1000) { page.text(R.id.tv_battery).endsWith("--") }
    assertEquals(page.getString(R.string.temp_title) + "  --", page.text(R.id.tv_temp))

    val button = page.findViewById<Button>(R.id.btn_unlock)!!
    button.performClick()
    // uptimeMillis is the looper clock, so the check below proves that at least 30 000 ms of that
    // clock passed before the fail text.
    val clicked = SystemClock.uptimeMillis()
    advanceUntil(stepMs = 1000) { button.text.toString() == page.getString(R.string.unlock_fail) }
    assertTrue(SystemClock.uptimeMillis() - clicked >= 30_000)
  }

  @Test
  fun pageOlderThanFiveMinutesRefusesToUnlock() {
    val page = open("QL0001")
    // Moves the looper clock on by 5 minutes and 1 second, which the instrumented presenter sees
    // as elapsed time.
    ShadowLooper.idleMainLooper(5 * 60 + 1, TimeUnit.SECONDS)
    page.findViewById<Button>(R.id.btn_unlock)!!.performClick()
    waitUntil { lastToast() == "解锁:页面已过期，请重新扫码" }
  }
}
