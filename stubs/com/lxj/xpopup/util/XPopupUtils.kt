// Stand-in for com.lxj.xpopup.util.XPopupUtils: dp to px conversion.
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
