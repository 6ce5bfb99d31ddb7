/*
 * Binds each BoxInfoDto row of item_cluster_list to its box code and location, each shown after a
 * localized label string with only the value drawn in the tv_black color.
 */
package cn.talveto.mvptemplate.biz.smartlocation.adapter

import android.content.Context
import android.view.View

import cn.talveto.arch.ui.base.adapter.BaseListAdapter
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.databinding.ItemClusterListBinding
import cn.talveto.mvptemplate.util.getColorEx

import me.gujun.android.span.span

class CLusterBoxAdapter(context: Context, data: MutableList<BoxInfoDto>) :
    BaseListAdapter<BoxInfoDto>(context, R.layout.item_cluster_list, data) {
    override fun bind(position: Int, item: BoxInfoDto, itemView: View) {
        val binding = ItemClusterListBinding.bind(itemView)
        // The label keeps the TextView's default color, and only the appended value span is
        // recolored.
        binding.tvBoxCode.text = span {
            +context.getString(R.string.box_numb_title)
            span(item.boxCode) {
                textColor = context.getColorEx(R.color.tv_black)
            }
        }
        binding.tvAddress.text = span {
            +context.getString(R.string.address_title)
            // The location is shown through its toString output, so the text format comes from
            // that type.
            span(item.location.toString()) {
                textColor = context.getColorEx(R.color.tv_black)
            }
        }
    }

}
