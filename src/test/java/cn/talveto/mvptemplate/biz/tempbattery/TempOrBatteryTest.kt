/*
 * Checks the temperature and battery pages that one activity shows, depending on the type passed
 * in its intent. Each test logs in as the depot, opens the page and types a box code into the
 * search field. A blank code gives the hint toast, an unknown code gives the no-match toast, and a
 * known code shows its values. The class config instruments the box presenter and repository
 * packages, so Robolectric's clock applies inside them and advanceUntil can move their time
 * forward.
 */
package cn.talveto.mvptemplate.biz.tempbattery

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.widget.MyCircleProgress
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The repository's clock (System.currentTimeMillis) is the host's: the main looper's. */
@Config(instrumentedPackages = ["cn.talveto.mvptemplate.biz.box.mvp", "cn.talveto.mvptemplate.repository"])
class TempOrBatteryTest : AppTest() {
  /**
   * A getter, read anew for each use, that returns the running test's application.
   */
  private val app get() = RuntimeEnvironment.getApplication()

  @Before
  fun depot() {
    loginAs("13800000001", "depot123")
  }

  private fun open(type: TempOrBatteryType) = start<TempOrBatteryActivity>(TempOrBatteryActivity.createIntent(app, type))

  /**
   * Sets the text, then fires the IME search action, the same path as pressing search on the
   * keyboard.
   */
  private fun TempOrBatteryActivity.search(key: String) =
    findViewById<EditText>(R.id.et_search_device)!!.run { setText(key); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }

  private fun TempOrBatteryActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

  @Test
  fun searchedBoxShowsMaxAndMinTemperature() {
    val page = open(TempOrBatteryType.TEMP)
    assertEquals(app.getString(R.string.temp), page.title)
    // A blank code toasts at once, with no wait, unlike the lookups below.
    page.search(" ")
    assertEquals(app.getString(R.string.hint_input_box_no), lastToast())
    page.search("QL9999")
    waitUntil { lastToast() == app.getString(R.string.no_box_matched) }
    page.search("QL0001")
    // The temperature panel becomes visible only after the search result has arrived.
    advanceUntil { page.findViewById<View>(R.id.cl_temp)!!.visibility == View.VISIBLE }
    assertEquals("28.4°", page.text(R.id.tv_max_temp))
    assertEquals("-3.2°", page.text(R.id.tv_min_temp))
  }

  @Test
  fun batteryPercentInItsColourBand() {
    val page = open(TempOrBatteryType.BATTERY)
    // Each triple holds a box, its expected percent, and the colour and drawable of its band. The
    // three boxes cover the danger, warn and safe bands and are searched one after another on the
    // same page.
    for ((box, percent, band) in listOf(
      Triple("QL0003", "15%", 0xfff7475e.toInt() to R.drawable.battery_danger),
      Triple("QL0002", "35%", 0xfffca83a.toInt() to R.drawable.battery_warn),
      Triple("QL0001", "85%", 0xff1bdd4d.toInt() to R.drawable.battery_safe),
    )) {
      page.search(box)
      // Waiting on the percent text ensures that each iteration checks the band of the box just
      // searched, not the previous one.
      advanceUntil { page.text(R.id.tv_battery_number) == percent }
      assertEquals(band.first, page.findViewById<MyCircleProgress>(R.id.progress)!!.progressColor)
      assertEquals(band.second, shadowOf(page.findViewById<ImageView>(R.id.iv_battery_state)!!.drawable).createdFromResId)
    }
  }

  @Test
  fun silentBoxToastsTheLoadFailureOrShowsNoBattery() {
    // Marks the fixture box whose battery is 70 as offline. The login is repeated because the
    // backend restarted.
    restartBackend { it.replace("\"battery\": \"70\",", "\"battery\": \"70\", \"online\": false,") }
    loginAs("13800000001", "depot123")
    open(TempOrBatteryType.TEMP).search("QL0012")
    // For this offline box the temperature page shows the load-failure toast.
    advanceUntil(stepMs = 1000) { lastToast() == app.getString(R.string.load_data_fail) }

    val battery = open(TempOrBatteryType.BATTERY)
    battery.search("QL0012")
    advanceUntil(stepMs = 1000) { battery.findViewById<View>(R.id.cl_battery)!!.visibility == View.VISIBLE }
    // The battery page still shows its panel for the offline box, with the placeholder text and
    // the warn drawable.
    assertEquals("--", battery.text(R.id.tv_battery_number))
    assertEquals(R.drawable.battery_warn, shadowOf(battery.findViewById<ImageView>(R.id.iv_battery_state)!!.drawable).createdFromResId)
  }
}
