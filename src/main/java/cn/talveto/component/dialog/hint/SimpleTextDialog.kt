/*
 * Shows a title, a message and a close button that dismisses by default; init gets these three
 * views after that listener is set, so it can fill the text or replace the listener, but it gets
 * no dialog reference.
 */
package cn.talveto.component.dialog.hint

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import cn.talveto.component.R
import cn.talveto.component.databinding.DialogSampleTextBinding

class SimpleTextDialog(
    context: Context,
    var init: (TextView, TextView, Button) -> Unit
) :
    Dialog(context, R.style.OptionDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogSampleTextBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.btClose.setOnClickListener { dismiss() }
            init(it.tvTitle, it.tvMsg, it.btClose)
        }
    }
}
