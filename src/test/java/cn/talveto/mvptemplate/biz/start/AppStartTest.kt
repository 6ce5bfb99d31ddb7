package cn.talveto.mvptemplate.biz.start

import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.biz.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

class AppStartTest : AppTest() {
  @Test
  fun splashOpensLoginWithoutTokenAndHomeWithOne() {
    val splash = start<SplashActivity>()
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    assertEquals(LoginActivity::class.java.name, nextStarted(splash).component!!.className)

    loginAs("13800000001", "depot123")
    val again = start<SplashActivity>()
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    assertEquals(NewHomeActivity::class.java.name, nextStarted(again).component!!.className)
  }
}
