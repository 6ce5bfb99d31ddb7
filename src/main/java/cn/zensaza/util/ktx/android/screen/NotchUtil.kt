package cn.zensaza.util.ktx.android.screen

import android.view.View
import android.view.ViewGroup

/**
 * 刘海屏/状态栏适配
 */
object NotchUtil {
  /**
   * Sets [view]'s height to the status bar's, so it fills the space under a translucent status bar.
   */
  fun setHeight(view: View) {
    val height = getStatusBarHeight(view)
    val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    params.height = height
    view.layoutParams = params
  }

  /**
   * The system's status_bar_height dimension, 0 when the system has none.
   */
  private fun getStatusBarHeight(view: View): Int {
    val id = view.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) view.resources.getDimensionPixelSize(id) else 0
  }
}
