/*
 * Checks that HTTP calls are written to the file log as one JSON entry each. A successful profile
 * call is logged with respcode 200, its response body and an Authorization header shown only as
 * ***, and the login call with its username parameter. A call made while the backend is stopped is
 * logged with success false, respcode -1 and a non-empty error message.
 */
package cn.talveto.mvptemplate.http.interceptor

import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.util.LogUtil
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class HttpRecorderInterceptorTest : AppTest() {
  private fun log() = LogUtil.getLogDir().listFiles().orEmpty().joinToString("\n") { it.readText() }

  /** The request log's JSON entries for calls to [path], waiting for the file log to hold one. */
  private fun entries(path: String): List<JSONObject> {
    // The quote after the path keeps longer urls such as system/user/profile/updatePwd out, and
    // since . stops at a line end each log line gives at most one entry.
    val entry = Regex("""\{"url":"prod-api/$path".*}""")
    waitUntil { entry.containsMatchIn(log()) }
    return entry.findAll(log()).map { JSONObject(it.value) }.toList()
  }

  @Test
  fun everyCallIsLoggedAsJsonWithTheTokenMasked() {
    loginAs("13800000001", "depot123")
    val info = entries("system/user/profile").single()
    assertEquals(200, info.getInt("respcode"))
    assertEquals("13800000001", info.getJSONObject("resp").getJSONObject("data").getString("userName"))
    assertEquals("***", info.getJSONObject("reqHeader").getString("Authorization"))
    assertFalse(log().contains("Bearer "))
    assertEquals("13800000001", entries("login").single().getJSONObject("params").getString("username"))
  }

  @Test
  fun aFailedCallIsLoggedWithItsError() {
    backend.stop()
    runBlocking { runCatching { HttpUtil.apiService.checkUpgrade() } }
    val failed = entries("box/apk/latest").single()
    assertFalse(failed.getBoolean("success"))
    assertEquals(-1, failed.getInt("respcode"))
    assertFalse(failed.getString("errormsg").isEmpty())
  }
}
