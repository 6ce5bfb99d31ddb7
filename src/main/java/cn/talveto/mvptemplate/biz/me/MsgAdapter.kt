/*
 * Binds one AlarmDto per row: the message text in the current language, its creation time, and a
 * check radio whose left margin is set by radioMargin. Row and radio clicks both go to the
 * itemClick callback, with this adapter passed along so the caller can notify after changing an
 * item.
 */
package cn.talveto.mvptemplate.biz.me

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import cn.talveto.component.adapter.BaseListAdapter
import cn.talveto.mvptemplate.bean.dto.AlarmDto
import cn.talveto.mvptemplate.databinding.ItemMsgBinding
import cn.talveto.mvptemplate.util.isEnLanguage
import cn.zensaza.util.ktx.android.dimens.dp2px

class MsgAdapter(
    context: Context,
    data: MutableList<AlarmDto>,
    val itemClick: (AlarmDto, MsgAdapter) -> Unit
) : BaseListAdapter<ItemMsgBinding, AlarmDto>(context,
    { ItemMsgBinding.inflate(it) }, data) {

    // Starts at minus 45dp, the hidden position the activity animates away from. The setter
    // notifies on every change, so each animation frame rebinds the visible rows.
    var radioMargin = -45.dp2px().toInt()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bind(position: Int, item: AlarmDto, viewBinding: ItemMsgBinding) {
        super.bind(position, item, viewBinding)
        viewBinding.tvMsg.text = if (isEnLanguage()) {
            item.alarmEnContent
        } else {
            item.alarmCnContent
        }
        viewBinding.tvDate.text = item.createTime
        // Only the left margin changes; other margins are kept
        val layoutParams = viewBinding.llRadio.layoutParams
        // Rows with no layout params are skipped; non-margin params are only logged and keep their
        // old margin.
        if (layoutParams != null) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = radioMargin
                // Assigning the params again makes the view lay itself out with the new margin.
                viewBinding.llRadio.layoutParams = layoutParams
            } else {
                Log.e("ViewGroup_updateMargins", "非MarginLayoutParams")
            }
        }
        viewBinding.ivRadio.setChecked(item.voChecked)
        viewBinding.vRoot.setOnClickListener {
            itemClick(item, this)
        }
        viewBinding.ivRadio.setOnClickListener {
            itemClick(item, this)
        }
    }
}
