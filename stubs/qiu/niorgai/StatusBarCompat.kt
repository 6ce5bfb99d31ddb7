// Stand-in for qiu.niorgai.StatusBarCompat: lets an activity's content draw under a transparent (or
// translucent) status bar, optionally with dark status bar icons.
package qiu.niorgai

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarCompat {
    /**
     * @param hideStatusBarBackground true: fully transparent bar; false: a translucent dark bar.
     * @param lightStatusBar true: dark icons, for a light content behind the bar.
     */
    @Suppress("DEPRECATION")
    fun translucentStatusBar(activity: Activity, hideStatusBarBackground: Boolean, lightStatusBar: Boolean) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = if (hideStatusBarBackground) Color.TRANSPARENT else 0x40000000
        var flags = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        flags = if (lightStatusBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }
}
