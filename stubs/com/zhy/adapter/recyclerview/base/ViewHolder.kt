// Stand-in for com.zhy.adapter.recyclerview.base.ViewHolder: a RecyclerView holder of one item view
// (the app reads itemView only).
package com.zhy.adapter.recyclerview.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
