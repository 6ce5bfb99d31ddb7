/*
 * Checks the transport monitor in its two forms, plus the danger details screen. The depot form is
 * a paged list with a search dialog; the customer form searches a single box and shows a safe or a
 * danger panel. The depot list loads 10 rows per page and opens details only for rows in danger,
 * passing the box as the boxInfo parcelable extra. The customer page shows one panel at a time and
 * falls back to the safe panel when a danger box's alarm query fails. Every wait goes through
 * settle, which keeps the main looper running.
 */
package cn.talveto.mvptemplate.biz.transport

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.http.HttpUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class TransportMonitorTest : AppTest() {
  /** waitUntil with the main clock running, so the refresh layout's delays and animations play. */
  private fun settle(cond: () -> Boolean) = waitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); cond() }

  private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

  /**
   * Builds row [i] from the adapter and reads a text view inside it, whether or not the row is on
   * screen.
   */
  private fun ListView.row(i: Int, id: Int) = adapter.getView(i, null, this).findViewById<TextView>(id)!!.text.toString()

  @Test
  fun depotListPagesSearchesAndOpensDangerRows() {
    loginAs("13800000001", "depot123")
    val a = start<DepotTransportMonitorActivity>()
    val lv = a.findViewById<ListView>(R.id.lv)!!
    val layout = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
    // Waiting for the idle state as well as the count means the refresh has fully finished before
    // load-more is triggered.
    settle { lv.adapter.count == 10 && layout.state == RefreshState.None }
    assertEquals("QL0003", lv.row(2, R.id.box_name))
    assertEquals(a.getString(R.string.danger), lv.row(2, R.id.stv_state))
    assertEquals(a.getString(R.string.device_safe), lv.row(0, R.id.stv_state))
    // load-more to the short last page, after which the layout loads no more
    layout.autoLoadMore()
    settle { lv.adapter.count == 12 && layout.state == RefreshState.None }
    // false means the layout will load nothing more after the 2-row page.
    assertFalse(layout.autoLoadMore())
    // a safe row does nothing, a danger row opens its details
    lv.performItemClick(null, 0, 0)
    assertNull(nextStarted(a))
    // Position and id 2 are the danger row checked above. No row view is passed to the click.
    lv.performItemClick(null, 2, 2)
    val details = nextStarted(a)
    assertEquals(TransportDangerActivity::class.java.name, details.component!!.className)
    // The details screen receives the whole box as a parcelable under the boxInfo key.
    assertEquals("QL0003", details.getParcelableExtra<BoxInfoDto>("boxInfo")!!.boxCode)

    fun search(keyword: String) {
      // The title's right icon opens the search dialog while not searching and closes the search
      // while searching, as the end of the test shows.
      a.findViewById<View>(R.id.iv_title_right)!!.performClick()
      val dialog = ShadowDialog.getLatestDialog()
      dialog.findViewById<EditText>(R.id.etMsg)!!.setText(keyword)
      dialog.findViewById<View>(R.id.btConfirm)!!.performClick()
    }
    // A blank keyword toasts the hint at once.
    search(" ")
    assertEquals(a.getString(R.string.hint_input_box_no), lastToast())
    search("XX99")
    settle { lastToast() == a.getString(R.string.no_box_matched) }
    // A partial code finds QL0009 as a single row, and the keyword becomes the title.
    search("0009")
    settle { lv.adapter.count == 1 }
    assertEquals("QL0009", lv.row(0, R.id.box_name))
    assertEquals("0009", a.text(R.id.tv_title))
    // closing the search reloads the whole list
    a.findViewById<View>(R.id.iv_title_right)!!.performClick()
    settle { lv.adapter.count == 10 && layout.state == RefreshState.None }
    assertEquals(a.getString(R.string.transport_monitor), a.text(R.id.tv_title))
  }

  /**
   * The same search path as on the other pages: set the text, then fire the IME search action.
   */
  private fun CustomerTransportMonitorActivity.search(keyword: String) =
    findViewById<EditText>(R.id.et_search_device)!!.run { setText(keyword); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }

  @Test
  fun customerSearchShowsSafeOrDangerPanel() {
    loginAs("13800000002", "shop123")
    val a = start<CustomerTransportMonitorActivity>()
    val safe = a.findViewById<View>(R.id.ll_safe)!!
    val danger = a.findViewById<View>(R.id.ll_danger)!!
    // A keyword of only spaces counts as blank, so two spaces get the same hint.
    a.search("  ")
    assertEquals(a.getString(R.string.hint_input_box_no), lastToast())
    a.search("QL9999")
    settle { lastToast() == a.getString(R.string.no_box_matched) }
    a.search("QL0004")
    settle { safe.visibility == View.VISIBLE }
    // Searching a second box replaces the panel: the safe panel is hidden once the danger one
    // shows.
    a.search("QL0003")
    settle { danger.visibility == View.VISIBLE }
    assertEquals(View.GONE, safe.visibility)
    assertEquals(a.getString(R.string.address_title) + "上海市黄浦区延安东路1号", a.text(R.id.tv_location))
    // Only the time is fixed; the pattern accepts any date.
    assertTrue(a.text(R.id.tv_date).matches(Regex(a.getString(R.string.time_title) + "\\d{4}-\\d\\d-\\d\\d 08:15:00")))
    a.findViewById<View>(R.id.bt_details)!!.performClick()
    assertEquals("QL0003", nextStarted(a).getParcelableExtra<BoxInfoDto>("boxInfo")!!.boxCode)
  }

  /** A box in danger whose alarm query fails falls back to the safe panel. */
  @Test
  fun customerDangerBoxWithoutAlarmShowsSafePanel() {
    // Changes the status of the fixture box with battery 50 so that it counts as in danger.
    restartBackend { it.replace("\"battery\": \"50\", \"status\": \"1\"", "\"battery\": \"50\", \"status\": \"2\"") }
    loginAs("13800000002", "shop123")
    val a = start<CustomerTransportMonitorActivity>()
    a.search("QL0011")
    settle { a.findViewById<View>(R.id.ll_safe)!!.visibility == View.VISIBLE }
    assertEquals(View.GONE, a.findViewById<View>(R.id.ll_danger)!!.visibility)
  }

  @Test
  fun dangerDetailsShowTheBoxDamageAlarm() {
    loginAs("13800000001", "depot123")
    // Two danger boxes, each listed with the damage type, time and address that its single alarm
    // row must show.
    for ((box, type, time, address) in listOf(listOf("QL0003", "跌落", "08:15:00", "上海市黄浦区延安东路1号"),
        listOf("QL0009", "倾斜", "17:20:00", "上海市黄浦区北京东路9号"))) {
      // The box is fetched from the backend directly and handed to the screen through its
      // createIntent.
      val info = runBlocking { HttpUtil.apiService.searchBox(box).data!! }
      val a = start<TransportDangerActivity>(TransportDangerActivity.createIntent(RuntimeEnvironment.getApplication(), info))
      val lv = a.findViewById<ListView>(R.id.lv)!!
      // Each box's details list holds exactly one row, its damage alarm.
      settle { lv.adapter.count == 1 }
      assertEquals(box, a.text(R.id.tv_title))
      assertEquals(a.getString(R.string.box_model) + "  " + info.boxModel, lv.row(0, R.id.tv_box_model))
      assertEquals(a.getString(R.string.danger_type_title) + "  " + type, lv.row(0, R.id.tv_danger_type))
      // In these rows two spaces separate each label from its value, unlike on the customer panel.
      assertTrue(lv.row(0, R.id.tv_date).matches(Regex(a.getString(R.string.time_title) + "  \\d{4}-\\d\\d-\\d\\d $time")))
      assertEquals(a.getString(R.string.address_title) + "  " + address, lv.row(0, R.id.tv_location))
    }
  }
}
