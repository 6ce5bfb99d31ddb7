/*
 * Feeds a list into an AdapterView through a ViewBinding factory: getView recycles a row whose tag
 * holds a binding, else inflates one and stores the binding on its root, then both paths call bind
 * to fill the row.
 */
package cn.talveto.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.viewbinding.ViewBinding

import cn.talveto.component.R

open class BaseListAdapter<VB : ViewBinding, T>(
    val context: Context,
    val createViewBinding: (inflater: LayoutInflater) -> VB,
    var mData: List<T>,
    private val bindData: ((position: Int, T, binding: VB) -> Unit)? = null
) : BaseAdapter() {
    override fun getView(position: Int, itemView: View?, parent: ViewGroup?): View {
        if (itemView != null) {
            (itemView.getTag(R.id.base_list_adapter_tag))?.takeIf { it is ViewBinding }
                ?.let {
                    // The tag was set when this row was first inflated below, so the stored
                    // binding belongs to this adapter's layout.
                    val binding = it as VB
                    bind(position, getItem(position), binding)
                    return itemView
                }
        }

        val binding = createViewBinding(LayoutInflater.from(context)).apply {
            root.setTag(R.id.base_list_adapter_tag, this)
        }
        bind(position, getItem(position), binding)
        return binding.root
    }

    /**
     * Does nothing when no bindData lambda was given; subclasses can override this instead.
     */
    open fun bind(position: Int, item: T, viewBinding: VB) {
        bindData?.invoke(position, item, viewBinding)
    }

    override fun getItem(position: Int): T {
        return mData[position]
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
