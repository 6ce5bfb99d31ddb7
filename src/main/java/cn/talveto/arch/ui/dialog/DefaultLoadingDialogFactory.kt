/*
 * Supplies a MsgLoadingDialog with an empty message for any activity.
 */
package cn.talveto.arch.ui.dialog

import android.app.Activity
import android.app.Dialog

object DefaultLoadingDialogFactory : LoadingDialogFactory {
    override fun createLoadingDialog(activity: Activity): Dialog {
        return MsgLoadingDialog(activity)
    }

}
