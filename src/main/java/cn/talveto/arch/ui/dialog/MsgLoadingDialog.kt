/*
 * Shows a loading dialog with an animated lvr view and an optional message. The constructor
 * inflates the lazy binding, sets it as content and takes cancel behaviour from BaseUIConfig. Each
 * onStart recolours and starts the animation and shows the message text only when it is non-empty.
 * dismiss stops the animation before closing.
 */
package cn.talveto.arch.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import androidx.core.view.isVisible
import cn.talveto.arch.R
import cn.talveto.arch.databinding.ArchDialogMsgLoadingBinding
import cn.talveto.arch.ui.config.BaseUIConfig
import cn.zensaza.util.ktx.android.view.input.isNotEmpty

class MsgLoadingDialog constructor(context: Context, var msg: String = "") :
    Dialog(context, R.style.arch_loading_msg_dialog) {

    private val viewBinding: ArchDialogMsgLoadingBinding by lazy {
        ArchDialogMsgLoadingBinding.inflate(layoutInflater)
    }

    init {
        setContentView(viewBinding.root)
        setCancelable(BaseUIConfig.getLoadingDialogCancelAble())
        setCanceledOnTouchOutside(BaseUIConfig.getLoadingDialogCancelAble())
    }

    override fun onStart() {
        super.onStart()
        viewBinding.lvr.setBarColor(Color.parseColor("#5881D8"))
        viewBinding.lvr.setViewColor(Color.WHITE)
        viewBinding.lvr.startAnim()
        viewBinding.tvMsg.text = msg
        viewBinding.tvMsg.isVisible = viewBinding.tvMsg.isNotEmpty()
    }

    fun updateMsg(msg: String) {
        this.msg = msg
        // When the dialog is hidden, only msg is stored here, and the next onStart copies it into
        // the view.
        if (this.isShowing) {
            viewBinding.tvMsg.text = msg
            viewBinding.tvMsg.isVisible = viewBinding.tvMsg.isNotEmpty()
        }
    }

    override fun dismiss() {
        viewBinding.lvr.stopAnim()
        super.dismiss()
    }
}
