/*
 * Extensions on Context that read this app's package data and convert lengths between dp, sp and
 * pixels using the current display metrics.
 */
package cn.zensaza.util.ktx.android.context

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.util.TypedValue

/**
 * 获取APP版本号
 * @return 版本号（versionCode）
 */
val Context.appVersionNo: Long
  get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) this.getPackageInfo().longVersionCode else this.getPackageInfo().versionCode.toLong()

/**
 * 获取APP版本名称
 * @return 版本名称（versionName）
 */
val Context.appVersionName: String
  get() = this.getPackageInfo().versionName ?: ""

/**
 * 获取Package包
 * @param flag 信息检索标志PackageManager.GET_META_DATA等见PackageManager中的常量引用，
 * 其为0时表示获取基本信息
 * @param packageName 包名
 * @return PackageInfo
 */
fun Context.getPackageInfo(flag: Int = 0, packageName: String = this.packageName): PackageInfo {
  // Flag 0 returns only basic fields; PackageManager throws NameNotFoundException when packageName
  // is not installed.
  return this.packageManager.getPackageInfo(packageName, flag)
}

/**
 * dp转px
 */
fun Context.dp2px(dpVal: Float): Int {
  // toInt truncates toward zero: at density 2.75, 10dp is 27.5px and returns 27.
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dpVal,
    this.resources.displayMetrics
  ).toInt()
}

/**
 * sp转px
 */
fun Context.sp2px(spVal: Float): Int {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    spVal,
    this.resources.displayMetrics
  ).toInt()
}

/**
 * px转dp
 */
fun Context.px2dp(pxVal: Float): Float {
  // The result is left unrounded, unlike dp2px: at density 3.0, 90px gives 30.0dp.
  val scale = this.resources.displayMetrics.density
  return pxVal / scale
}

/**
 * px转sp
 */
fun Context.px2sp(pxVal: Float): Float {
  // scaledDensity includes the user's font size setting, so the same pixel value can map to a
  // different sp.
  val fontScale = this.resources.displayMetrics.scaledDensity
  return pxVal / fontScale
}
