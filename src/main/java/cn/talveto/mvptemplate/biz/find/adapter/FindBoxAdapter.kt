/*
 * Lists boxes, with one row per BoxInfoDto that shows its code and a find button. Tapping the
 * button passes that row's item to onFindClick, and setDividerHeight spaces the rows 15 dp apart
 * by position.
 */
package cn.talveto.mvptemplate.biz.find.adapter

import android.content.Context
import android.view.View

import cn.talveto.arch.ui.base.adapter.BaseListAdapter
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.databinding.ItemFindBoxBinding
import cn.zensaza.util.ktx.android.dimens.dp2px

class FindBoxAdapter(context: Context, data: List<BoxInfoDto>, private val onFindClick: (BoxInfoDto) -> Unit) :
    BaseListAdapter<BoxInfoDto>(context, R.layout.item_find_box, data) {
    override fun bind(position: Int, item: BoxInfoDto, itemView: View) {
        val binding = ItemFindBoxBinding.bind(itemView)
        binding.tvDeviceNumb.text = "箱子编码: ${item.boxCode}"
        // The listener is set again on each bind, so a reused row reports the item it shows now.
        binding.btFind.setOnClickListener {
            onFindClick.invoke(item)
        }

        setDividerHeight(binding.cardContent, position, 15.dp2px().toInt())

    }
}
