/*
 * Lists transport boxes page by page from the presenter's mData, and each row is marked safe or
 * dangerous by dangerState. Pull-to-refresh and load-more are forwarded to the presenter, which
 * reports back through onPagingDataChanged and the finish callbacks. The title's right icon
 * switches between two modes. In normal mode it opens a search dialog whose keyword goes to
 * presenter.search. In searched mode, entered through setSearched, it shows a close icon that
 * restores normal mode and reloads. Tapping a dangerous row opens TransportDangerActivity.
 */
package cn.talveto.mvptemplate.biz.transport

import android.graphics.Color
import android.view.View
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.component.adapter.BaseListAdapter
import cn.talveto.component.dialog.hint.SimpleEditDialog
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.transport.mvp.DepotTransportMonitorPresenter
import cn.talveto.mvptemplate.biz.transport.mvp.DepotTransportMonitorView
import cn.talveto.mvptemplate.databinding.ActivityDepotTransportMonitorBinding
import cn.talveto.mvptemplate.databinding.ItemTransportListBinding
import cn.zensaza.util.ktx.android.view.input.getTrimmedText
import cn.zensaza.util.ktx.android.view.input.isEmpty

class DepotTransportMonitorActivity : BaseMvpActivity<DepotTransportMonitorPresenter>(), DepotTransportMonitorView {
    private val vb by lazy { ActivityDepotTransportMonitorBinding.inflate(layoutInflater) }
    /**
     * 0xFF38D1A1 exceeds Int's range, so Kotlin types it as Long. toInt keeps the low 32 bits,
     * which gives the opaque ARGB color as a negative Int.
     */
    internal val safeColor = 0xFF38D1A1.toInt()
    internal val dangerColor = 0xFFEB3D21.toInt()
    /**
     * The adapter is built lazily because it needs mPresenter. It reads mPresenter.mData directly,
     * so presenter changes appear once notifyDataSetChanged runs.
     */
    private val adapter by lazy {
        BaseListAdapter(this, { inflater -> ItemTransportListBinding.inflate(inflater) }, mPresenter.mData, { position, item, viewBinding ->
            val isSafe = !item.dangerState
            viewBinding.vFlag.shapeDrawableBuilder.setSolidColor(if (isSafe) safeColor else dangerColor)
                .buildBackgroundDrawable()
            viewBinding.boxName.text = item.boxCode
            viewBinding.stvState.setTextColor(if (isSafe) resources.getColor(R.color.tv_black) else Color.WHITE)
            viewBinding.stvState.shapeDrawableBuilder.setSolidColor(if (isSafe) Color.WHITE else dangerColor)
                .setShadowSize(if (isSafe) 0 else 5)
                .buildBackgroundDrawable()
            viewBinding.stvState.setText(if (isSafe) R.string.device_safe else R.string.danger)
        })
    }

    override fun setContentView() = setContentView(vb.root)

    override fun initView() {
        setTitle(R.string.transport_monitor)
        vb.lv.adapter = adapter
        vb.refreshLayout.setOnRefreshListener { mPresenter.refresh() }
        vb.refreshLayout.setOnLoadMoreListener { mPresenter.loadMore() }
        // Initialization starts in normal mode, with the search icon shown and both refresh and
        // load-more enabled.
        setNoSearch()
    }

    override fun initData() {
        // This triggers the refresh listener, so the first page loads through presenter.refresh.
        vb.refreshLayout.autoRefresh()

        vb.lv.setOnItemClickListener { parent, view, position, id ->
            if (mPresenter.mData[position].dangerState == false) return@setOnItemClickListener
            TransportDangerActivity.createIntent(this, mPresenter.mData[position]).let {
                startActivity(it)
            }
        }
    }

    override fun initPresenter() = DepotTransportMonitorPresenter(this)

    private fun setNoSearch() {
        setTitle(R.string.transport_monitor)
        vb.titleWrapper.ivTitleRight.visibility = View.VISIBLE
        vb.titleWrapper.ivTitleRight.setImageResource(R.drawable.search_white)
        vb.titleWrapper.ivTitleRight.setOnClickListener {
            SimpleEditDialog(this) { tvTitle, _, etContent, btCancel, btConfirm, dialog ->
                tvTitle.setText(R.string.search)
                btCancel.setText(R.string.cancel)
                btConfirm.setText(R.string.search)

                btConfirm.setOnClickListener {
                    // With empty input, a hint is shown and the dialog stays open.
                    if (etContent.isEmpty()) {
                        showShort(R.string.hint_input_box_no)
                        return@setOnClickListener
                    }

                    // The dialog closes only after a non-empty trimmed keyword has been handed to
                    // the presenter.
                    mPresenter.search(etContent.getTrimmedText())
                    dialog.dismiss()
                }
            }.show()
        }
        vb.refreshLayout.setEnableRefresh(true)
        vb.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * In search mode both paging gestures are turned off, so pulling cannot replace the shown
     * results. Pressing close calls setNoSearch, which re-enables them, and then autoRefresh
     * reloads the full list.
     */
    override fun setSearched(keyword: String) {
        setTitle(keyword)
        vb.titleWrapper.ivTitleRight.visibility = View.VISIBLE
        vb.titleWrapper.ivTitleRight.setImageResource(R.drawable.close_2)
        vb.titleWrapper.ivTitleRight.setOnClickListener {
            setNoSearch()
            vb.refreshLayout.autoRefresh()
        }
        vb.refreshLayout.setEnableRefresh(false)
        vb.refreshLayout.setEnableLoadMore(false)
    }

    override fun onPagingDataChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The success flag is passed through, so the refresh header reflects whether the load worked.
     */
    override fun onRefreshFinish(success: Boolean) {
        vb.refreshLayout.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        vb.refreshLayout.finishLoadMore(success)
    }

    /**
     * This ends the current load-more and marks that no further pages remain.
     */
    override fun onLoadMoreNoMore() {
        vb.refreshLayout.finishLoadMoreWithNoMoreData()
    }
}
