/*
 * Lists find history entries, with one row per FindBoxHistoryDto. Each row shows the box code and
 * the request and response times, with the time values in tv_black. The button label depends on
 * hasNewLocation, and a tap passes the entry to onShowLocationClick. Rows are spaced 15 dp apart
 * with setDividerHeight.
 */
package cn.talveto.mvptemplate.biz.find.adapter

import android.content.Context
import android.view.View

import cn.talveto.arch.ui.base.adapter.BaseListAdapter
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.FindBoxHistoryDto
import cn.talveto.mvptemplate.databinding.ItemFindBoxHistoryBinding
import cn.zensaza.util.ktx.android.dimens.dp2px

import me.gujun.android.span.span

class FindBoxHistoryAdapter(
    context: Context,
    data: List<FindBoxHistoryDto>,
    private val onShowLocationClick: (FindBoxHistoryDto) -> Unit
) : BaseListAdapter<FindBoxHistoryDto>(context, R.layout.item_find_box_history, data) {
    override fun bind(position: Int, item: FindBoxHistoryDto, itemView: View) {
        val binding = ItemFindBoxHistoryBinding.bind(itemView)
        binding.tvBoxNumb.text = "箱子编码: ${item.boxCode}"
        binding.tvSendDate.text = span {
            +"指令发送时间："
            span(item.requestTime) {
                textColor = context.resources.getColor(R.color.tv_black)
            }
        }
        binding.tvRespDate.text = span {
            +"指令响应时间："
            // A null responseTime, for example when no response has arrived, shows only the label
            // with an empty value.
            span(item.responseTime ?: "") {
                textColor = context.resources.getColor(R.color.tv_black)
            }
        }
        // The button text depends on hasNewLocation, but a click passes the item to onShowLocationClick
        // either way.
        binding.btShowLocation.text = if (item.hasNewLocation()) {
            "查看实时位置"
        } else {
            "查看最后位置"
        }
        binding.btShowLocation.setOnClickListener {
            onShowLocationClick.invoke(item)
        }
        // The row position lets the base helper decide the spacing for this row.
        setDividerHeight(binding.cardContent, position, 15.dp2px().toInt())
    }
}
