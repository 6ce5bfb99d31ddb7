package cn.zensaza.util.ktx.android.view

import android.view.View

/**
 * Makes the view focusable (also in touch mode) and requests focus, which takes focus away from
 * any input inside it.
 */
fun View.requestFocusEx(): Boolean {
  isFocusable = true
  isFocusableInTouchMode = true
  return requestFocus()
}
