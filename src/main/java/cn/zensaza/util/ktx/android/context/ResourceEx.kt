package cn.zensaza.util.ktx.android.context

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/**
 * res
 */

fun getColorCompat(@ColorRes colorId: Int): Int =
  ResourcesCompat.getColor(globalContext.resources, colorId, globalContext.theme)
