package cn.zensaza.util.ktx.android.screen

import android.content.res.Resources
import android.graphics.Point

/**
 * 屏幕尺寸（px），x为宽，y为高
 */
fun getScreenSize(): Point {
  val metrics = Resources.getSystem().displayMetrics
  return Point(metrics.widthPixels, metrics.heightPixels)
}
