/*
 * Shows a title-less confirm dialog; because the confirm listener set here replaces the default
 * one, it must dismiss the dialog itself after running confirm.
 */
@file:JvmName("ConfirmDialogKt")

package cn.talveto.component.dialog.hint

import android.content.Context

fun showConfirm(
    context: Context,
    content: String,
    confirm: () -> Unit
) {
    ConfirmDialog(context, false) { tvContent, btConfirm, _, dialog ->
        tvContent.text = content
        btConfirm.setOnClickListener {
            confirm()
            dialog.dismiss()
        }
    }.show()
}
