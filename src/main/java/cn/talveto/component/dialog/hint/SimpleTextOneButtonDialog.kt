/*
 * Shows a title, a message and one confirm button that dismisses by default; init then receives
 * the views and the dialog itself, so a replacement click listener can still close it with
 * dismiss.
 */
package cn.talveto.component.dialog.hint

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import cn.talveto.component.R
import cn.talveto.component.databinding.DialogSampleOneButtonTextBinding

class SimpleTextOneButtonDialog(
    context: Context,
    var init: (TextView, TextView, Button, SimpleTextOneButtonDialog) -> Unit
) :
    Dialog(context, R.style.OptionDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogSampleOneButtonTextBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.btConfirm.setOnClickListener { dismiss() }
            init(it.tvTitle, it.tvMsg, it.btConfirm, this)
        }
    }
}
