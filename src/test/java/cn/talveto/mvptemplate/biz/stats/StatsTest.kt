/*
 * Checks the statistics screen of a depot: the counts of opened boxes and alarms, the per-model
 * rows, and the date range that each time filter picks. Filters are chosen from the title's popup
 * menu. The details button makes the backend mail the range and show a one-button dialog, and the
 * test reads that dialog's text to learn the exact range used. Setup logs in and waits for the
 * open count, so every test starts with today's data loaded.
 */
package cn.talveto.mvptemplate.biz.stats

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.component.dialog.hint.SimpleTextOneButtonDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

class StatsTest : AppTest() {
  private lateinit var stats: StatsActivity

  private fun text(id: Int) = stats.findViewById<TextView>(id)!!.text.toString()

  /** Rows of the per-model list after the header, as "model=count". */
  private fun rows(): List<String> {
    val lv = stats.findViewById<ListView>(R.id.lv)!!
    // Starts at 1 because row 0 of the adapter is the header.
    return (1 until lv.adapter.count).map {
      val row = lv.adapter.getView(it, null, lv)
      "${row.findViewById<TextView>(R.id.tv_box)!!.text}=${row.findViewById<TextView>(R.id.tv_box_numb)!!.text}"
    }
  }

  private fun pick(option: Int) {
    stats.findViewById<View>(R.id.iv_title_right)!!.performClick()
    // The option is looked up in the latest popup window, which is the one the click just above
    // opened.
    shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(option)!!.performClick()
  }

  /** The message the details button shows (the backend's, naming the range it mails). */
  private fun details(): String {
    stats.findViewById<View>(R.id.bt_details)!!.performClick()
    // Waits until the latest dialog is a showing one-button dialog, which is the one the backend's
    // response produces.
    waitUntil { ShadowDialog.getLatestDialog().let { it is SimpleTextOneButtonDialog && it.isShowing } }
    // Dismissing it before returning means a later details() call cannot pass its wait on this old
    // dialog, because the check requires isShowing.
    return ShadowDialog.getLatestDialog().also { it.dismiss() }
      .findViewById<TextView>(cn.talveto.component.R.id.tvMsg)!!.text.toString()
  }

  @Before
  fun openStats() {
    loginAs("13800000001", "depot123")
    stats = start()
    waitUntil { text(R.id.tv_open_number).isNotEmpty() }
  }

  @Test
  fun todayAndAPickedRangeGiveCountsAndDetailsMailsTheRange() {
    // today: record 4 ended, alarms 1-3, records 4 (B2) and 6 (B2) started
    assertEquals("1", text(R.id.tv_open_number))
    assertEquals("3", text(R.id.tv_danger_number))
    assertEquals(listOf("B2=2"), rows())

    pick(R.id.tv_custom_date)
    waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    waitUntil { rows().size == 2 }
    // the dialog's last 30 days: records 1-4 ended, 1-4 and 6 started (1, 2, 3 in B1)
    assertEquals("4", text(R.id.tv_open_number))
    assertEquals(listOf("B1=3", "B2=2"), rows())
    val start = LocalDate.now().minusDays(30)
    assertEquals("$start 00:00:00 至 ${LocalDate.now()} 23:59:59 的统计数据（5 条使用记录）已发送至 depot@example.com", details())
  }

  @Test
  fun weekRunsSundayToSaturdayAndMonthFirstToLastDay() {
    val today = LocalDate.now()
    // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, and mod 7 turns Sunday into 0. On a
    // Wednesday (3) this goes back 3 days to Sunday; on a Sunday it stays put.
    val sunday = today.minusDays(today.dayOfWeek.value % 7L)
    pick(R.id.tv_this_week)
    // Only the range prefix is compared, because the record count that follows it depends on the
    // range.
    assert(details().startsWith("$sunday 00:00:00 至 ${sunday.plusDays(6)} 23:59:59 "))
    pick(R.id.tv_this_month)
    assert(details().startsWith("${today.withDayOfMonth(1)} 00:00:00 至 ${today.withDayOfMonth(today.lengthOfMonth())} 23:59:59 "))
  }
}
