/*
 * Shows a list of items from a caller-supplied adapter in a dialog styled with
 * R.style.OptionDialog, and passes the tapped item back to the caller. onCreate inflates the
 * binding, lets titleStyle adjust the title and wires the row-click handler. The adapter is
 * attached to the list only in show(), after super.show() has run onCreate.
 */
package cn.talveto.component.dialog.picker

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cn.talveto.component.R
import cn.talveto.component.adapter.BaseListAdapter
import cn.talveto.component.databinding.PopCommonPickBinding

class CommonAdapterPickDialog<VB : ViewBinding, T>(
    private var context: Activity,
    val titleStyle: (TextView) -> Unit,
    private val adapter: BaseListAdapter<VB, T>,
    private var onItemClick: (T) -> Unit
) :
    Dialog(context, R.style.OptionDialog) {

    private val vb: PopCommonPickBinding by lazy { PopCommonPickBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initView()
    }

    private fun initView() {
        titleStyle(vb.tvTitle)
        vb.listView.setOnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
            onItemClick(adapter.getItem(position))
            // onItemClick runs first, while the dialog is still open, and then the dialog is
            // closed.
            dismiss()
        }

    }

    override fun show() {
        super.show()
        // This runs on every show(), so the list is rebuilt from the adapter's current data each
        // time.
        vb.listView.adapter = adapter
    }


}
