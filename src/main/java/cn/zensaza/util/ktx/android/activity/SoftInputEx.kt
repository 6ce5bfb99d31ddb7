package cn.zensaza.util.ktx.android.activity

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * 隐藏软键盘
 */
fun Activity.hideSoftInput() {
  val token = (currentFocus ?: window?.decorView)?.windowToken ?: return
  (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
}

/**
 * 见 [Activity.hideSoftInput]
 */
@JvmName("hideSoftInputOf")
fun hideSoftInput(activity: Activity) = activity.hideSoftInput()
