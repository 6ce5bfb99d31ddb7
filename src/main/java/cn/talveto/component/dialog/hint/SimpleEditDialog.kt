/*
 * Shows a dialog with a title, a subtitle, an edit field and two buttons that dismiss by default.
 * onCreate wires those defaults, hands every view and the dialog to init, then reveals each title
 * only if init left it with non-blank text.
 */
package cn.talveto.component.dialog.hint

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import cn.talveto.component.R
import cn.talveto.component.databinding.DialogSampleEditBinding

/**
 * init中的6个参数依次为：
 *      1. 标题
 *      2. 副标题
 *      3. 内容EditText
 *      4. 取消按钮
 *      5. 确认按钮
 *      6. 当前Dialog
 */
class SimpleEditDialog(
    context: Context,
    var init: (titleTextView: TextView, secondTitleTextView: TextView, messageEditView: EditText, cancelButton: Button, confirmButton: Button, dialog: SimpleEditDialog) -> Unit
) :
    Dialog(context, R.style.OptionDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogSampleEditBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.btCancel.setOnClickListener { dismiss() }
            it.btConfirm.setOnClickListener { dismiss() }
            init(it.tvTitle, it.tvSecondTitle, it.etMsg, it.btCancel, it.btConfirm, this)
            // Checked after init so text set by the callback counts; whitespace-only text such as
            // "  " trims to empty and leaves the view's visibility unchanged.
            if (it.tvTitle.text.trim().isNotEmpty()) {
                it.tvTitle.visibility = View.VISIBLE
            }
            if (it.tvSecondTitle.text.trim().isNotEmpty()) {
                it.tvSecondTitle.visibility = View.VISIBLE
            }
        }
    }
}
