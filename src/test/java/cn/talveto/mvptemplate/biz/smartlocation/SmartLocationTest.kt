package cn.talveto.mvptemplate.biz.smartlocation

import android.Manifest
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.vo.ClusterVo
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SmartLocationTest : AppTest() {
  @Before
  fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
  )

  private val SmartLocationActivity.map: AMap get() = findViewById<MapView>(R.id.map_view)!!.map
  private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
  private val View.button: View get() = findViewById(R.id.tvButton)!!
  private fun AMap.clusters() = markers.mapNotNull { it.`object` as? ClusterVo }

  /** Types [code] and presses search; waits (300 ms pause included) until [done]. */
  private fun SmartLocationActivity.search(code: String, done: () -> Boolean) {
    findViewById<EditText>(R.id.et_search_device)!!.apply { setText(code) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    advanceUntil(100, condition = done)
  }

  @Test
  fun depotCircleClustersWindowsAndSearch() {
    loginAs("13800000001", "depot123")
    val a = start<SmartLocationActivity>()
    val map = a.map
    waitUntil { map.markers.size == 10 }
    assertEquals(2000.0, map.circles.single().options.radius, 0.0)
    assertEquals(map.circles.single().options.center, map.markers[0].position)
    // 10 boxes within 2 km; QL0001 and QL0002 (29 m apart) share a numbered badge (a bitmap).
    assertEquals(listOf(2, 1, 1, 1, 1, 1, 1, 1, 1), map.clusters().map { it.boxCount })
    assertEquals(map.clusters().map { it.boxCount > 1 }, map.markers.drop(1).map { it.options.icon!!.bitmap != null })

    map.markers[0].showInfoWindow()
    assertEquals("上海中心仓", map.shownInfoWindow!!.text(R.id.tv_name))
    assertEquals(View.GONE, map.shownInfoWindow!!.button.visibility)

    // The box found inside the 2-cluster opens that cluster's window; its button lists the boxes.
    a.search("QL0002") { map.shownInfoWindowMarker != map.markers[0] }
    val window = map.shownInfoWindow!!
    assertEquals("${a.getString(R.string.count)}: 2", window.text(R.id.tv_name))
    window.button.performClick()
    val list = start<CLusterBoxActivity>(nextStarted(a)).findViewById<ListView>(R.id.lv)!!
    assertEquals(
      listOf("QL0001", "QL0002").map { a.getString(R.string.box_numb_title) + it },
      (0 until list.adapter.count).map { list.adapter.getView(it, null, list).text(R.id.tv_box_code) }
    )

    // A box beyond the 2 km gets a marker of its own, whose window shows its code.
    a.search("QL0004") { map.markers.size == 11 && map.shownInfoWindowMarker == map.markers[10] }
    assertEquals("QL0004", (map.markers[10].`object` as BoxInfoDto).boxCode)
    assertEquals("QL0004", map.shownInfoWindow!!.text(R.id.tv_name))
    // Searched again, it opens the window of that same marker.
    map.markers[0].showInfoWindow()
    a.search("QL0004") { map.shownInfoWindowMarker == map.markers[10] }
    assertEquals(11, map.markers.size)
  }

  @Test
  fun clustersGreedilyWithin50mAndSearchBranches() {
    // Storage 2's boxes, in order: HZ0002, HZ0003 40 m west of it, HZ0004 with no position, then
    // HZ0001 81 m west of HZ0002 (40 m from HZ0003): each joins the first cluster whose first box
    // is under 50 m away.
    fun box(n: Int, lng: String) =
      """{"deviceId": ${20 + n}, "boxCode": "HZ000$n", "deviceCode": "86451205000010$n", "storageId": 2, "location": "杭州$n"$lng}"""
    val extra = listOf(box(2, ", \"latitude\": 30.2505, \"longitude\": 120.17134"),
      box(3, ", \"latitude\": 30.2505, \"longitude\": 120.17092"), box(4, ""))
    restartBackend { it.replace("\"boxes\": [", "\"boxes\": [" + extra.joinToString(",", postfix = ",")) }

    loginAs("13800000003", "depot456")
    val a = start<SmartLocationActivity>()
    val map = a.map
    waitUntil { map.markers.size == 3 }
    assertEquals(listOf(listOf("HZ0002", "HZ0003"), listOf("HZ0001")), map.clusters().map { c -> c.boxs.map { it.boxCode } })

    a.search(" ") { lastToast() != null }
    assertEquals(a.getString(R.string.hint_input_box_no), lastToast())
    // QL0001 is storage 1's box, unknown to this depot.
    a.search("QL0001") { lastToast() != a.getString(R.string.hint_input_box_no) }
    assertEquals(a.getString(R.string.no_box_matched), lastToast())
    a.search("HZ0004") { lastToast() != a.getString(R.string.no_box_matched) }
    assertEquals(a.getString(R.string.box_location_not_found), lastToast())
    a.search("HZ0001") { map.shownInfoWindow != null }
    assertEquals("HZ0001", map.shownInfoWindow!!.text(R.id.tv_name))
    assertEquals(View.GONE, map.shownInfoWindow!!.button.visibility)
  }
}
