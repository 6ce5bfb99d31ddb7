/*
 * Shows a confirm/cancel dialog from the DialogSampleBinding layout; both buttons dismiss by
 * default, and the init callback runs last in onCreate so it can set the message and replace those
 * click listeners. The secondary constructor turns the title on and stores its text.
 */
package cn.talveto.component.dialog.hint

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import cn.talveto.component.R
import cn.talveto.component.databinding.DialogSampleBinding

/**
 *     init大括弧内部4个参数含义为
 *     0:内容信息、提示信息
 *     1: 确认按钮
 *     2: 取消按钮
 *     3: 当前Dialog
 */
class ConfirmDialog(
    context: Context,
    val showTitle: Boolean = false,
    var init: (TextView, Button, Button, ConfirmDialog) -> Unit
) :
    Dialog(context, R.style.OptionDialog) {
    /**
     * Only set by the secondary constructor; when null the title view keeps whatever text the
     * layout gives it.
     */
    private var title: String? = null

    constructor(
        context: Context,
        title: String,
        init: (TextView, Button, Button, ConfirmDialog) -> Unit
    ) : this(context, true, init) {
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogSampleBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
            title?.apply { it.tvTitle.text = this }
            it.btConfirm.setOnClickListener { dismiss() }
            it.btCancel.setOnClickListener { dismiss() }
            init(it.tvMsg, it.btConfirm, it.btCancel, this)
        }
    }
}
