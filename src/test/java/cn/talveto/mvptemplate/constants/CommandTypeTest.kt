/*
 * Checks that CommandType.decodeResponse turns each command's reply text into a typed value: a
 * Date for wake-up, a LatLng for location, a Boolean for lock state and unlock, and the text after
 * "=" for sensor and battery readings. It also checks that every type gives null for a null or
 * blank reply.
 */
package cn.talveto.mvptemplate.constants

import com.amap.api.maps.model.LatLng
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommandTypeTest {
  @Test
  fun decodesEachCommandsReply() {
    assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-06 07:08:09"),
      CommandType.WAKE_UP.decodeResponse("2024-05-06 07:08:09"))
    // The reply is "lng,lat", so the order is swapped: "121.47,31.23" becomes latitude 31.23 and
    // longitude 121.47.
    assertEquals(LatLng(31.23, 121.47), CommandType.LOCATION.decodeResponse("121.47,31.23"))
    assertEquals(true, CommandType.LOCK_STATE.decodeResponse("BB02 lockon"))
    assertEquals(false, CommandType.LOCK_STATE.decodeResponse("BB02 lockoff"))
    assertEquals(true, CommandType.UNLOCK.decodeResponse("BB03 lockok"))
    // UNLOCK counts both lockok and lockon as success; only lockfail gives false.
    assertEquals(true, CommandType.UNLOCK.decodeResponse("BB03 lockon"))
    assertEquals(false, CommandType.UNLOCK.decodeResponse("BB03 lockfail"))
    assertEquals("3", CommandType.VIBRA.decodeResponse("BB04 vibra=3"))
    assertEquals("22.5", CommandType.TEMP.decodeResponse("BB05 temp=22.5"))
    assertEquals("35", CommandType.TILT.decodeResponse("BB07 tilt=35"))
    assertEquals("45", CommandType.HUMIDITY.decodeResponse("BB09 humi=45"))
    assertEquals("85", CommandType.BATTERY.decodeResponse("BB08 batt=85"))
    // BATTERY reads either reply form: "BB08 batt=85" gives "85" and "AA08 VB=3.9" gives "3.9".
    assertEquals("3.9", CommandType.BATTERY.decodeResponse("AA08 VB=3.9"))
    for (type in CommandType.values()) {
      assertNull(type.decodeResponse(null))
      // A lone space counts as blank, the same as null.
      assertNull(type.decodeResponse(" "))
    }
  }
}
