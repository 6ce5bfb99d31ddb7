/*
 * Lets callers plug in how a loading dialog is created for an activity.
 */
package cn.talveto.arch.ui.dialog

import android.app.Activity
import android.app.Dialog

interface LoadingDialogFactory {
    fun createLoadingDialog(activity: Activity): Dialog
}
