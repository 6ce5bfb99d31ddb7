/*
 * Fills one item_smart_loop_list row per BoxInfoDto with two labelled lines, the box code and how
 * often the box was used. Each line is a span in which a localized title is followed by the value
 * in tv_black.
 */
package cn.talveto.mvptemplate.biz.box.adapter

import android.content.Context
import android.view.View
import cn.talveto.arch.ui.base.adapter.BaseListAdapter
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.databinding.ItemSmartLoopListBinding
import cn.talveto.mvptemplate.util.getColorEx
import me.gujun.android.span.span

class SmartLoopListAdapter(
    context: Context,
    data: MutableList<BoxInfoDto>
) : BaseListAdapter<BoxInfoDto>(
    context = context,
    layout = R.layout.item_smart_loop_list,
    mData = data
) {
    override fun bind(position: Int, item: BoxInfoDto, itemView: View) {
        ItemSmartLoopListBinding.bind(itemView).apply {
            tvBoxNumb.text = span {
                +context.getString(R.string.box_numb_title)
                span(item.boxCode) {
                    textColor = context.getColorEx(R.color.tv_black)
                }
            }
            tvUseCount.text = span {
                +context.getString(R.string.use_count_title)
                // The count is turned into text for the span, so a usedCount of 3 shows as the
                // title followed by "3".
                span(item.usedCount.toString()) {
                    textColor = context.getColorEx(R.color.tv_black)
                }
            }
        }

    }
}
