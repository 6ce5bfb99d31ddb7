/*
 * Checks where the splash screen routes: to the login screen when nobody is logged in, and to home
 * after loginAs. It first asserts that the application, which the runner has already created,
 * registered the high-importance push channel. Each splash start is followed by one second of
 * main-looper time so that its delayed navigation runs.
 */
package cn.talveto.mvptemplate.biz.start

import android.app.NotificationManager
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.biz.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

class AppStartTest : AppTest() {
  @Test
  fun splashOpensLoginWithoutTokenAndHomeWithOne() {
    // MyApplication.onCreate registered the push channel.
    val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
    assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("important_message").importance)
    val splash = start<SplashActivity>()
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    assertEquals(LoginActivity::class.java.name, nextStarted(splash).component!!.className)

    // Logging in stores the token that the second splash screen finds.
    loginAs("13800000001", "depot123")
    val again = start<SplashActivity>()
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    assertEquals(NewHomeActivity::class.java.name, nextStarted(again).component!!.className)
  }
}
