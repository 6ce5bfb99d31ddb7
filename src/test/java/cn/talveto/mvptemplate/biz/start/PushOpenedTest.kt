package cn.talveto.mvptemplate.biz.start

import android.app.Activity
import android.content.Intent
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.biz.me.MsgActivity
import cn.talveto.mvptemplate.push.MyMobPushReceiver
import com.mob.pushsdk.MobPushNotifyMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class PushOpenedTest : AppTest() {
  /** The intent [from] started for [target], skipping others (home's own starts). */
  private fun started(from: Activity, target: Class<*>): Intent {
    var found: Intent? = null
    waitUntil {
      found = generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == target.name }
      found != null
    }
    return found!!
  }

  private fun opened(): Intent {
    val app = RuntimeEnvironment.getApplication()
    MyMobPushReceiver().onNotifyMessageOpenedReceive(app, MobPushNotifyMessage(content = "box alarm"))
    return shadowOf(app).nextStartedActivity
  }

  @Test
  fun coldStartGoesThroughSplashAndLoggedInGoesHomeWhichOpensMessages() {
    loginAs("13800000001", "depot123")
    // Cold start: nothing else of the app is open, so the router is the task root.
    val router = start<RouterActivity>(opened())
    val splash = start<SplashActivity>(started(router, SplashActivity::class.java))
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    val home = start<NewHomeActivity>(started(splash, NewHomeActivity::class.java))
    started(home, MsgActivity::class.java)

    // The app already open: the router goes straight to home, which opens messages again.
    val warm = Robolectric.buildActivity(RouterActivity::class.java, opened())
    shadowOf(warm.get()).setIsTaskRoot(false)
    warm.setup()
    assertTrue(warm.get().isFinishing)
    val again = start<NewHomeActivity>(started(warm.get(), NewHomeActivity::class.java))
    started(again, MsgActivity::class.java)
  }
}
