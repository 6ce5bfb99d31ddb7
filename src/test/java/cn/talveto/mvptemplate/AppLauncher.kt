package cn.talveto.mvptemplate

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.talveto.mvptemplate.biz.start.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (not part of the test run: its name matches none of surefire's test patterns):
 * `mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false`. It starts the stand-in
 * backend and the app from its launcher, follows the screens it opens, prints the one it reaches
 * and saves it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppLauncher : AppTest() {
  @Test
  fun launch() {
    println("Stand-in backend at ${backend.baseUrl}")
    var screen: Activity = start<SplashActivity>()
    while (true) {
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
      val next = nextStarted(screen)?.takeIf { it.component != null } ?: break
      println("${screen.javaClass.simpleName} -> ${next.component!!.shortClassName}")
      screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
        .setup().get()
    }
    waitUntil { true }
    println("Screen: ${screen.javaClass.name}")
    texts(screen.window.decorView).forEach { println("  $it") }

    val root = screen.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File(System.getProperty("basedir") ?: ".", "target/screen.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Saved ${file.absolutePath}")
  }

  /** The texts of the visible TextViews (an empty field shows its hint in brackets). */
  private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text.toString().ifBlank { view.hint?.let { "[$it]" } })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
