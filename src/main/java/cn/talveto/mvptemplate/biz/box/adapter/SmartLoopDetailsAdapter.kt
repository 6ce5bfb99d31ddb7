/*
 * Fills one item_smart_loop_details row per BoxUserHistoryDto with a running row number and five
 * labelled lines: use time, lock time and address, and unlock time and address. Each line is built
 * as a span in which a localized title string is followed by the value as a separately coloured
 * span. Use time is the only value drawn in main_color; the rest use tv_black.
 */
package cn.talveto.mvptemplate.biz.box.adapter

import android.content.Context
import android.view.View
import cn.talveto.arch.ui.base.adapter.BaseListAdapter
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxUserHistoryDto
import cn.talveto.mvptemplate.databinding.ItemSmartLoopDetailsBinding
import cn.talveto.mvptemplate.util.getColorEx
import me.gujun.android.span.span

class SmartLoopDetailsAdapter(
    context: Context,
    data: MutableList<BoxUserHistoryDto>
) : BaseListAdapter<BoxUserHistoryDto>(
    context = context,
    layout = R.layout.item_smart_loop_details,
    mData = data
) {
    override fun bind(position: Int, item: BoxUserHistoryDto, itemView: View) {
        // The view binding is rebuilt from the row view on every bind call, so nothing is cached
        // between calls.
        ItemSmartLoopDetailsBinding.bind(itemView).apply {
            // The position is zero-based, so the first row shows "1" and the tenth shows "10".
            tvNumber.text = (position + 1).toString()
            tvUseTime.text = span {
                +context.getString(R.string.use_time_title)
                // The value comes from getUseTime() rather than a raw field, and its colour sets
                // it apart from the other four values.
                span(item.getUseTime()) {
                    textColor = context.getColorEx(R.color.main_color)
                }
            }
            tvStartTime.text = span {
                +context.getString(R.string.lock_time_title)
                // A null time or location falls back to an empty string, so that line shows only
                // its title.
                span(item.startTime ?: "") {
                    textColor = context.getColorEx(R.color.tv_black)
                }
            }
            tvStartPoint.text = span {
                +context.getString(R.string.lock_address_title)
                span(item.startLocation ?: "") {
                    textColor = context.getColorEx(R.color.tv_black)
                }
            }
            tvEndTime.text = span {
                +context.getString(R.string.unlock_time_title)
                span(item.endTime ?: "") {
                    textColor = context.getColorEx(R.color.tv_black)
                }
            }
            tvEndPoint.text = span {
                +context.getString(R.string.unlock_address_title)
                span(item.endLocation ?: "") {
                    textColor = context.getColorEx(R.color.tv_black)
                }
            }
        }

    }
}
