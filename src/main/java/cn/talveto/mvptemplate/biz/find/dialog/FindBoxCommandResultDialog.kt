/*
 * Shows the result of sending a find command as a popup. The constructor's result code sets the
 * title, hint and icon in onCreate, and the close icon and bottom button both just dismiss it.
 */
package cn.talveto.mvptemplate.biz.find.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.databinding.DialogFindBoxCommandResultBinding

import me.gujun.android.span.span

@Deprecated("不再使用")
class FindBoxCommandResultDialog(context: Context, private val result: Int) :
    Dialog(context, R.style.OptionDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogFindBoxCommandResultBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // One shared listener, so both close controls behave the same.
        val click = View.OnClickListener {
            dismiss()
        }

        binding.ivResultClose.setOnClickListener(click)
        binding.bt.setOnClickListener(click)


        // 0 is a failed send, 1 a success, and 2 a success that also warns the command can't be
        // resent for 10 minutes. Any other value keeps the layout's default text and icon.
        when (result) {
            0 -> {
                //发送失败
                binding.tvResult.text = "操作失败"
                // Joins plain text with a segment tinted in the main colour to form one hint.
                binding.tvHint.text = span {
                    +"请您等候10秒再次点击"
                    span("发送查找指令") {
                        textColor = context.resources.getColor(R.color.main_color)
                    }
                    span("按钮")
                }
                binding.ivResultIcon.setImageResource(R.drawable.find_box_command_fail)
            }

            1 -> {
                //发送成功
                binding.tvResult.text = "操作成功"
                binding.tvHint.text = "发送查找指令成功，请耐心等待"
                binding.ivResultIcon.setImageResource(R.drawable.find_box_command_succ)
            }

            2 -> {
                //发送成功, 10分钟内不能重复发送
                binding.tvResult.text = "操作成功"
                binding.tvHint.text = "您已成功发送查找指令，10分钟内不能重复发送，请您耐心等待"
                binding.ivResultIcon.setImageResource(R.drawable.find_box_command_succ)
            }

            else -> {

            }
        }
    }

}
