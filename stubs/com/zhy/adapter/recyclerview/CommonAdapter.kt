// Stand-in for com.zhy.adapter.recyclerview.CommonAdapter: every item is the layout [layoutId],
// bound by the subclass's convert.
package com.zhy.adapter.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zhy.adapter.recyclerview.base.ViewHolder

abstract class CommonAdapter<T>(context: Context, private val layoutId: Int, datas: List<T>) :
    MultiItemTypeAdapter<T>(context, datas) {

    abstract fun convert(holder: ViewHolder?, t: T?, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false)).also { setListener(it) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        convert(holder, mDatas[position], position)
    }
}
