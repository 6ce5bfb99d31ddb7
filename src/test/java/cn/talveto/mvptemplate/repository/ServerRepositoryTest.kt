/*
 * Tests ServerRepository's send-and-wait for box commands, logged in as a depot user before each
 * test. UNLOCK must poll for a fresh answer, while BATTERY accepts the answer in the sending
 * reply. onlyGetValue reads the last stored answer in one try, and the timeout ends polling when
 * the box never answers.
 */
package cn.talveto.mvptemplate.repository

import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.constants.CommandType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ServerRepositoryTest : AppTest() {
  private val box1 = "864512050000001"

  @Before
  fun depot() {
    loginAs("13800000001", "depot123")
  }

  /**
   * Uses the fixed "121.5,31.2" lon,lat and a 20 ms interval to keep polling short.
   */
  private fun send(cmd: CommandType, device: String = box1, onlyGetValue: Boolean = false) = runBlocking {
    ServerRepository.sendCommandAndWaitResponseRaw(device, cmd, "121.5,31.2", interval = 20, onlyGetValue = onlyGetValue)
  }

  @Test
  fun unlockTakesOnlyAPolledAnswerOtherCommandsTheSendingReply() {
    val firstUnlock = send(CommandType.UNLOCK)!!
    // the sending request's reply is the earlier unlock's answer: not counted, the new one is polled
    assertNotEquals(firstUnlock.logId, send(CommandType.UNLOCK)!!.logId)

    val firstBattery = send(CommandType.BATTERY)!!
    // A second BATTERY send returns the same logId, so the earlier answer carried by the sending
    // reply is taken instead of polling for a new one.
    assertEquals(firstBattery.logId, send(CommandType.BATTERY)!!.logId)
  }

  @Test
  fun onlyGetValueReadsTheLastAnswerInOneTry() {
    val start = System.currentTimeMillis()
    // nothing answered yet: one try (default interval 1 s, timeout 25 s) and null
    assertNull(runBlocking { ServerRepository.sendCommandAndWaitResponse(box1, CommandType.TEMP, onlyGetValue = true) })
    // Under one second shows that not even one polling interval was waited.
    assertTrue(System.currentTimeMillis() - start < 1000)

    val sent = send(CommandType.TEMP)!!
    val read = send(CommandType.TEMP, onlyGetValue = true)!!
    assertEquals(sent.logId, read.logId)
    assertEquals("28.4", read.maxTem)
  }

  @Test
  fun timeoutEndsPollingOfASilentBox() {
    // Adds "online": false to every box whose data has battery 70, so those boxes never answer,
    // then logs in again after the restart.
    restartBackend { it.replace("\"battery\": \"70\",", "\"battery\": \"70\", \"online\": false,") }
    loginAs("13800000001", "depot123")
    val start = System.currentTimeMillis()
    assertNull(runBlocking {
      ServerRepository.sendCommandAndWaitResponse("864512050000012", CommandType.BATTERY, timeout = 500, interval = 20)
    })
    // At least 500 ms shows the timeout was waited out; the 3 s upper bound leaves slack for the
    // last poll and test overhead.
    assertTrue(System.currentTimeMillis() - start in 500..3000)
  }
}
