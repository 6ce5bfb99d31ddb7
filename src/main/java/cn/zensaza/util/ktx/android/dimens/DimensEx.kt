package cn.zensaza.util.ktx.android.dimens

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp转px, by the screen density
 */
fun Number.dp2px(): Float =
  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * 见 [Number.dp2px]
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Number): Float = dp.dp2px()
