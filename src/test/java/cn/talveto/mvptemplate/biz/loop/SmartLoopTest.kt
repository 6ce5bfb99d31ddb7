/*
 * Walks from the paged box list to one box's use records and then to its route map. row builds the
 * view for one adapter position and joins the texts of the given view ids with "|". click fires an
 * item click with a freshly built row view, and each next screen is started from the intent the
 * previous one recorded.
 */
package cn.talveto.mvptemplate.biz.loop

import android.widget.ListView
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.box.BoxUseHistoryDetailsActivity
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test

class SmartLoopTest : AppTest() {
  private fun ListView.row(i: Int, vararg ids: Int) =
    adapter.getView(i, null, this).let { v -> ids.joinToString("|") { v.findViewById<TextView>(it)!!.text.toString() } }

  private fun ListView.click(i: Int) = performItemClick(adapter.getView(i, null, this), i, i.toLong())

  @Test
  fun pagedBoxesUseRecordsAndRoute() {
    loginAs("13800000001", "depot123")
    val list = start<SmartLoopListActivity>()
    val lv = list.findViewById<ListView>(R.id.lv)!!
    val refresh = list.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
    // Load-more starts only once the refresh has settled.
    advanceUntil(100) { lv.adapter.count == 10 && refresh.state == RefreshState.None }
    // Loads the second page, bringing the list to all 12 boxes.
    refresh.autoLoadMore()
    advanceUntil(100) { lv.adapter.count == 12 }
    assertEquals("Box No.: QL0001|Use count: 2", lv.row(0, R.id.tv_box_numb, R.id.tv_use_count))

    lv.click(0)
    val details = start<SmartLoopDetailsActivity>(nextStarted(list))
    val records = details.findViewById<ListView>(R.id.lv)!!
    waitUntil { records.adapter.count == 2 }
    // Newest first: yesterday 08:10:00 to 11:45:30.
    val day = java.time.LocalDate.now().minusDays(1)
    assertEquals(
      "1|Use time: 0D3H35m30s|Lock time: $day 08:10:00|Lock place: 上海市黄浦区人民大道200号" +
        "|Unlock time: $day 11:45:30|Unlock place: 上海市徐汇区漕溪北路88号",
      records.row(0, R.id.tv_number, R.id.tv_use_time, R.id.tv_start_time, R.id.tv_start_point, R.id.tv_end_time, R.id.tv_end_point)
    )

    records.click(0)
    val route = start<BoxUseHistoryDetailsActivity>(nextStarted(details))
    val map = route.findViewById<MapView>(R.id.map_view)!!.map
    // Start and end of the record, in the order the polyline and markers are expected.
    val ends = listOf(LatLng(31.2304, 121.4737), LatLng(31.19, 121.437))
    assertEquals(ends, map.polylines.single().options.points)
    assertEquals(ends, map.markers.map { it.position })
    // The camera is centred between the ends: (31.2304 + 31.19) / 2 = 31.2102 and (121.4737 +
    // 121.437) / 2 = 121.45535.
    assertEquals(LatLng(31.2102, 121.45535), map.cameraPosition.target)
    assertEquals("设备使用时间：$day 08:10:00 - $day 11:45:30", route.findViewById<TextView>(R.id.tv_time)!!.text.toString())
  }
}
