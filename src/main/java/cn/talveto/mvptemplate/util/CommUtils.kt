/*
 * Copies text to the clipboard as a plain-text clip labeled "Label", returning true on success and
 * false if any exception is thrown on the way.
 */
package cn.talveto.mvptemplate.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CommUtils {
    fun copyTxt(context: Context, content: String): Boolean {
        try {
            val cmb = context.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", content)
            cmb.setPrimaryClip(mClipData)
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
