/*
 * Lists the items of mData in a dialog through a CommonPickAdapter, shows each row with showName,
 * and passes the tapped item to onItemClick before closing. The two constructors differ only in
 * whether a maxLine limit reaches the adapter. Both build the adapter from the list given at
 * construction. onCreate lets titleStyle adjust the title, hides the divider when the title ends
 * up hidden or empty, and attaches the empty view, the adapter and the click handler. Each show()
 * asks the adapter to refresh.
 */
package cn.talveto.component.dialog.picker

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.talveto.component.R
import cn.talveto.component.databinding.PopCommonPickBinding
import cn.zensaza.util.ktx.android.view.input.isEmpty

open class CommonPickDialog<T> : Dialog {
    private val viewBinding: PopCommonPickBinding by lazy { PopCommonPickBinding.inflate(layoutInflater) }
    private var context: Activity
    val titleStyle: (TextView) -> Unit
    var mData: List<T>
    val showName: (T) -> String
    var onItemClick: (T) -> Unit
    private val adapter: CommonPickAdapter<T>

    constructor(
        context: Activity,
        titleStyle: (TextView) -> Unit,
        mData: List<T>,
        showName: (T) -> String,
        onItemClick: (T) -> Unit
    ) : super(context, R.style.OptionDialog) {
        this.context = context
        this.titleStyle = titleStyle
        this.mData = mData
        this.showName = showName
        this.onItemClick = onItemClick
        // This adapter keeps its default maxLine of 1.
        adapter = CommonPickAdapter(context, mData, showName)
    }

    constructor(
        context: Activity,
        titleStyle: (TextView) -> Unit,
        mData: List<T>,
        showName: (T) -> String,
        maxLine: Int,
        onItemClick: (T) -> Unit
    ) : super(context, R.style.OptionDialog) {
        this.context = context
        this.titleStyle = titleStyle
        this.mData = mData
        this.showName = showName
        this.onItemClick = onItemClick
        adapter = CommonPickAdapter(context, mData, showName, maxLine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initView()
    }

    private fun initView() {
        titleStyle(viewBinding.tvTitle)
        // hide the divider under a hidden or empty title
        if (viewBinding.tvTitle.visibility != View.VISIBLE || viewBinding.tvTitle.isEmpty()) {
            viewBinding.vTitleBottomLine.visibility = View.GONE
        }
        // With zero items, the ListView shows tvNothing in place of the rows.
        viewBinding.listView.setEmptyView(viewBinding.tvNothing)
        viewBinding.listView.adapter = adapter
        viewBinding.listView.setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
            onItemClick(adapter.getItem(position))
            dismiss()
        }

    }

    override fun show() {
        super.show()
        // This runs after super.show(), so the list is already built and its rows are redrawn from
        // the adapter's data each time the dialog appears.
        adapter.notifyDataSetChanged()
    }
}
