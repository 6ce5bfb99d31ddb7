/*
 * Fills a one-row pick layout for each list item, using the showName text, a maxLine wrap limit
 * that defaults to 1, and an optional gravity.
 */
package cn.talveto.component.dialog.picker

import android.content.Context
import cn.talveto.component.adapter.BaseListAdapter
import cn.talveto.component.databinding.ItemPopCommonPickBinding

class CommonPickAdapter<T>(
    context: Context, data: List<T>, val showName: (T) -> String,
    private val maxLine: Int = 1, val gravity: Int? = null
) :
    BaseListAdapter<ItemPopCommonPickBinding, T>(context, { ItemPopCommonPickBinding.inflate(it) }, data) {

    override fun bind(position: Int, item: T, viewBinding: ItemPopCommonPickBinding) {
        viewBinding.tvName.text = showName(getItem(position))
        viewBinding.tvName.maxLines = maxLine
        // When gravity is null, the layout's own gravity stays in place.
        gravity?.let { viewBinding.tvName.gravity = gravity }
    }

}
