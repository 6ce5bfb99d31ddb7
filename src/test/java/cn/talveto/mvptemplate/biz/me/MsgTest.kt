/*
 * Checks the alarm message list: its paging and its select-and-delete mode. Setup restarts the
 * backend with seven extra alarms inserted ahead of the fixture's own, which gives the depot 12,
 * then logs in. Each test then starts the list in its own language. The first load fills 10 rows,
 * and a single load-more brings the remaining 2.
 */
package cn.talveto.mvptemplate.biz.me

import android.view.View
import android.widget.ListView
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import com.hjq.language.MultiLanguages
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.util.Locale

class MsgTest : AppTest() {
  private lateinit var msg: MsgActivity
  /**
   * A getter, so every read finds the list view of the activity that is current now.
   */
  private val lv get() = msg.findViewById<ListView>(R.id.lv)!!

  /**
   * Builds the view for [row] from the adapter rather than reading on-screen children, so a row
   * that is not laid out can still be read.
   */
  private fun text(row: Int) = lv.adapter.getView(row, null, lv).findViewById<TextView>(R.id.tv_msg)!!.text.toString()

  private fun click(id: Int) = msg.findViewById<View>(id)!!.performClick()

  /** The depot sees 12 alarms: a full first page of 10 and a last page of 2. */
  @Before
  fun twelveAlarms() {
    // The injected alarms are inserted at the front of the fixture's array, and the fixture's own
    // alarms follow them.
    restartBackend {
      it.replace("\"alarms\": [", "\"alarms\": [" + (11..17).joinToString("") { n ->
        "{\"alarmId\": $n, \"boxCode\": \"QL0005\", \"alarmCommand\": \"AA07\", \"alarmCnContent\": \"告警$n\"," +
          " \"alarmEnContent\": \"Alarm $n\", \"createTime\": \"-5d 10:00:00\"},"
      })
    }
    loginAs("13800000001", "depot123")
  }

  @Test
  fun selectAllAndDeleteLeavesSelectModeAndReloads() {
    MultiLanguages.setAppLanguage(RuntimeEnvironment.getApplication(), Locale.CHINA)
    msg = start()
    advanceUntil(50) { lv.adapter.count == 10 }
    // The first row is a fixture alarm for another box, not one of the injected ones.
    assertEquals("锁箱QL0004发生倾斜", text(0))

    // The title's right button toggles select mode, and its text switching to complete shows that
    // the mode is on.
    click(R.id.tv_title_right)
    assertEquals(msg.getString(R.string.complete), msg.findViewById<TextView>(R.id.tv_title_right)!!.text)
    // Deleting with nothing selected only toasts a hint.
    click(R.id.bt_delete)
    assertEquals(msg.getString(R.string.please_select_msg), lastToast())
    click(R.id.bt_sel_all)
    assertEquals(msg.getString(R.string.select_number_format, "10"), msg.findViewById<TextView>(R.id.tv_sel_number)!!.text)
    // Deleting all 10 shown rows leaves 2 on the server. The reload that follows also ends select
    // mode, so the title reverts and the bottom bar hides.
    click(R.id.bt_delete)
    // the two alarms of the second page come back as the new first page
    advanceUntil(50) { lv.adapter.count == 2 }
    assertEquals(msg.getString(R.string.delete), msg.findViewById<TextView>(R.id.tv_title_right)!!.text)
    assertEquals(View.GONE, msg.findViewById<View>(R.id.ll_bottom)!!.visibility)
  }

  @Test
  fun loadMoreStopsAtTheLastPage() {
    MultiLanguages.setAppLanguage(RuntimeEnvironment.getApplication(), Locale.ENGLISH)
    msg = start()
    val refresh = msg.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
    advanceUntil(50) { lv.adapter.count == 10 && refresh.state == RefreshState.None }
    // autoLoadMore returns true while more pages may exist and false after the short last page has
    // loaded.
    assertTrue(refresh.autoLoadMore())
    advanceUntil(50) { lv.adapter.count == 12 && refresh.state == RefreshState.None }
    assertEquals("Box QL0001 fell", text(11))
    assertFalse(refresh.autoLoadMore())
  }
}
