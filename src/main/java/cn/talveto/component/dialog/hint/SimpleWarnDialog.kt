/*
 * Shows a warning message with two buttons, where only the left one dismisses by default. init
 * receives the dialog first, then the message and both buttons, so any action on the right button
 * comes from init.
 */
package cn.talveto.component.dialog.hint

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import cn.talveto.component.R
import cn.talveto.component.databinding.DialogSampleWarnBinding

class SimpleWarnDialog(
    context: Context,
    var init: (SimpleWarnDialog, TextView, Button, Button) -> Unit
) : Dialog(context, R.style.OptionDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogSampleWarnBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.btLeft.setOnClickListener { dismiss() }
            init(this, it.tvMsg, it.btLeft, it.btRight)
        }
    }
}
