/*
 * Checks the home screen's menu for each role and the polled unread-message dot. menus clicks each
 * menu item in turn and records the class started, plus any "type" extra; the depot account gets
 * six entries and the customer account four. The dot is then checked across polls 30 seconds apart
 * on the looper clock: a failed poll still leaves the next one scheduled, and a poll after the
 * alarms are hidden clears the dot.
 */
package cn.talveto.mvptemplate.biz.home

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.loop.SmartLoopListActivity
import cn.talveto.mvptemplate.biz.me.MeActivity
import cn.talveto.mvptemplate.biz.me.MsgActivity
import cn.talveto.mvptemplate.biz.smartlocation.SmartLocationActivity
import cn.talveto.mvptemplate.biz.stats.StatsActivity
import cn.talveto.mvptemplate.biz.tempbattery.TempOrBatteryActivity
import cn.talveto.mvptemplate.biz.transport.CustomerTransportMonitorActivity
import cn.talveto.mvptemplate.biz.transport.DepotTransportMonitorActivity
import cn.talveto.mvptemplate.http.HttpUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class NewHomeTest : AppTest() {
  /**
   * Each click's intent is taken with nextStarted, which consumes it, so each item is read exactly
   * once.
   */
  private fun NewHomeActivity.menus(): List<String> {
    val rv = findViewById<RecyclerView>(R.id.rv)!!
    return (0 until rv.adapter!!.itemCount).map { i ->
      rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
      // A type extra is appended after a space, as in the temp and battery strings below.
      nextStarted(this)!!.run { component!!.className + (getSerializableExtra("type")?.let { " $it" } ?: "") }
    }
  }

  private val temp = TempOrBatteryActivity::class.java.name + " TEMP"
  private val battery = TempOrBatteryActivity::class.java.name + " BATTERY"

  /**
   * The resource id the icon's drawable was created from shows which image is set.
   */
  private fun NewHomeActivity.msgIcon() = shadowOf(findViewById<ImageView>(R.id.iv_msg)!!.drawable).createdFromResId

  @Test
  fun depotSeesSixMenusCustomerFourAndUnreadDotIsPolled() {
    loginAs("13800000001", "depot123")
    val home = start<NewHomeActivity>()
    assertEquals(
      listOf(DepotTransportMonitorActivity::class, SmartLocationActivity::class, SmartLoopListActivity::class,
        StatsActivity::class).map { it.java.name } + temp + battery,
      home.menus()
    )
    // three unread alarms of this depot's boxes: the red dot
    waitUntil { home.msgIcon() == R.drawable.msg_red_point }
    // The message and settings icons each open their screen.
    for ((icon, screen) in listOf(R.id.iv_msg to MsgActivity::class, R.id.iv_setting to MeActivity::class)) {
      home.findViewById<View>(icon)!!.performClick()
      assertEquals(screen.java.name, nextStarted(home).component!!.className)
    }

    // a poll that fails (the backend down) still leaves the next one scheduled
    backend.stop()
    // 30 s of looper time brings the next poll, which fails with the backend down.
    ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
    val calls = HttpUtil.getOkhttpClient().dispatcher
    // Waits until the client has no calls left, so the failed poll has ended before the backend
    // comes back.
    waitUntil { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
    // Same port, so the client's base URL still reaches it.
    backend.start(backend.port)

    // with the unread alarms deleted, the next poll, 30 s later, drops the dot
    runBlocking { HttpUtil.apiService.hideAlarm("1,3,5") }
    ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
    waitUntil { home.msgIcon() == R.drawable.msg }

    // The customer login replaces the stored token and user, and a new home screen is started for
    // that account.
    loginAs("13800000002", "shop123")
    val customer = start<NewHomeActivity>()
    assertEquals(
      listOf(CustomerTransportMonitorActivity::class.java.name, SmartLocationActivity::class.java.name, temp, battery),
      customer.menus()
    )
  }
}
