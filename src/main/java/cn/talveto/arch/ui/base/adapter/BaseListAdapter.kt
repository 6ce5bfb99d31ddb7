/*
 * Adapts a list to Android's BaseAdapter: getView reuses the recycled row or inflates the layout,
 * then passes position, item and row to bind. By default bind calls the optional bindData lambda,
 * and subclasses can override it instead. getItem and getCount read mData on each call, so
 * assigning a new list changes what later calls return.
 */
package cn.talveto.arch.ui.base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * 基础通用列表适配器
 */
open class BaseListAdapter<T> constructor(val context: Context,
                                          val layout: Int,
                                          var mData: List<T>,
                                          val bindData:((position:Int,data:T,view:View) -> Unit)? = null)
    : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: View.inflate(context,layout,null)
        val item = getItem(position)
        bind(position, item, view)
        return view
    }

    open fun bind(position: Int, item: T, itemView: View) {
        bindData?.invoke(position,item,itemView)
    }

    override fun getItem(position: Int): T = mData[position]

    //Item条目的个数
    override fun getCount(): Int = mData.size

    //Item条目的id
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * 设置item的上下边距
     */
    open fun setDividerHeight(view: View, position: Int, dividerHeight: Int = 0,
                                 lastBottom: Int = dividerHeight) {
        var params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Example with dividerHeight 20 and three rows: row 0 gets top 20 and bottom 10, row 1
        // gets top 10 and bottom 10, and row 2 gets top 10 and bottom lastBottom (20 by default),
        // so two adjacent halves add up to one full divider.
        params.bottomMargin = if(position == count - 1) {
            lastBottom
        } else {
            dividerHeight / 2
        }
        params.topMargin = if (position != 0 )
            dividerHeight / 2 else dividerHeight
        view.layoutParams = params
    }
}
