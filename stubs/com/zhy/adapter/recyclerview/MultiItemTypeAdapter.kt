// Stand-in for com.zhy.adapter.recyclerview.MultiItemTypeAdapter: a RecyclerView adapter over a
// list that reports item clicks and long clicks to an OnItemClickListener.
package com.zhy.adapter.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zhy.adapter.recyclerview.base.ViewHolder

abstract class MultiItemTypeAdapter<T>(protected val mContext: Context, protected val mDatas: List<T>) :
    RecyclerView.Adapter<ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int)

        fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = mDatas.size

    /** Wires a new holder's item view to the listener, with the holder's current position. */
    protected fun setListener(holder: ViewHolder) {
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(it, holder, position)
        }
        holder.itemView.setOnLongClickListener {
            val position = holder.bindingAdapterPosition
            position != RecyclerView.NO_POSITION &&
                onItemClickListener?.onItemLongClick(it, holder, position) == true
        }
    }
}
