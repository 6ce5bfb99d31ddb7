/*
 * Checks BoxUserHistoryDto's derived values: the use time worked out from the start and end text,
 * and map positions parsed from "lon,lat" text.
 */
package cn.talveto.mvptemplate.bean.dto

import com.amap.api.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

class BoxUserHistoryDtoTest {
  private fun record(start: String?, end: String?, startLonlat: String? = null) =
    BoxUserHistoryDto(deviceCode = "864512050000001", startTime = start, endTime = end, startLonlat = startLonlat)

  @Test
  fun useTimeInDaysHoursMinutesSecondsAndPositionsFromLonLat() {
    // 08:00:00 to 09:01:01 on the next day is 1 day, 1 hour, 1 minute and 1 second.
    assertEquals("1D1H1m1s", record("2024-01-01 08:00:00", "2024-01-02 09:01:01").getUseTime())
    // A box still in use has no end time yet.
    assertEquals("", record("2024-01-01 08:00:00", null).getUseTime())
    val r = record(null, null, "121.4737,31.2304")
    // The text gives longitude first, LatLng takes latitude first; an end with no text becomes
    // 0,0.
    assertEquals(LatLng(31.2304, 121.4737), r.startLatLon)
    assertEquals(LatLng(0.0, 0.0), r.endLatLon)
  }
}
