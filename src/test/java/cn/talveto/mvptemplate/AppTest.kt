package cn.talveto.mvptemplate

import android.app.Activity
import android.os.Looper
import backend.StubBackend
import cn.talveto.mvptemplate.bean.dto.UserInfoDto
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.manager.UserInfoManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Base of the app's tests: the app (MyApplication) under Robolectric, against the stand-in backend
 * started on a free loopback port, which the app reaches through its base-URL setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
  lateinit var backend: StubBackend

  @Before
  fun startBackend() {
    backend = StubBackend()
    backend.start()
    System.setProperty("app.baseUrl", backend.baseUrl)
    HttpUtil.resetClient()
  }

  @After
  fun stopBackend() {
    backend.stop()
  }

  /** Runs the main looper until the condition holds (the app's calls finish on other threads). */
  fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
      shadowOf(Looper.getMainLooper()).idle()
      if (condition()) return
      check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
      Thread.sleep(20)
    }
  }

  /** Like [waitUntil], but each round also moves the main looper's clock on by [stepMs] (the app's delays and polls). */
  fun advanceUntil(stepMs: Long = 500, timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
      check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs))
      Thread.sleep(10)
    }
  }

  /** Logs in through the app's own API and keeps the token and user, as LoginPresenter does. */
  fun loginAs(phone: String, password: String): UserInfoDto = runBlocking {
    UserInfoManager.saveToken(HttpUtil.apiService.login(phone, password).token!!)
    HttpUtil.apiService.getUserInfo().data!!.also { UserInfoManager.saveUserInfo(it) }
  }

  /** The activity the app started last from this one. */
  fun nextStarted(from: Activity) = shadowOf(from).nextStartedActivity

  inline fun <reified T : Activity> start(intent: android.content.Intent? = null): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get()

  fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

  /** Restarts the stand-in backend on its data file's JSON text changed by [edit]. */
  fun restartBackend(edit: (String) -> String) {
    backend.stop()
    backend = StubBackend(edit(StubBackend.defaultData()))
    backend.start()
    System.setProperty("app.baseUrl", backend.baseUrl)
    HttpUtil.resetClient()
  }
}
