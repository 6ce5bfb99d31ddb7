/*
 * Shows a paged, pull-to-refresh list of boxes, lets the user set a device-code search value, and
 * sends a find command for a chosen row. The presenter owns the data list and the adapter is
 * handed that same list, so each presenter callback here only tells the adapter to redraw or tells
 * refreshLayout how a refresh or load-more ended. The adapter reads mPresenter when first built,
 * so initPresenter must have run before initView.
 */
package cn.talveto.mvptemplate.biz.find

import android.content.Intent
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.component.dialog.hint.SimpleEditDialog
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.find.adapter.FindBoxAdapter
import cn.talveto.mvptemplate.biz.find.dialog.FindBoxCommandResultDialog
import cn.talveto.mvptemplate.biz.find.mvp.FindBoxPresenter
import cn.talveto.mvptemplate.biz.find.mvp.FindBoxView
import cn.talveto.mvptemplate.databinding.ActivityFindBoxBinding
import cn.zensaza.util.ktx.android.view.input.trimmedText

/**
 *
 * 说明: 已经废弃
 *
 */
@Deprecated("已废弃")
class FindBoxActivity : BaseMvpActivity<FindBoxPresenter>(), FindBoxView {
    private val vb by lazy { ActivityFindBoxBinding.inflate(layoutInflater) }
    /**
     * Built lazily on first access in initView; it keeps the presenter's data list rather than a
     * copy of rows, which is why the update callbacks below only call notifyDataSetChanged.
     */
    private val adapter by lazy {
        FindBoxAdapter(
            this, mPresenter.data, this::doFind
        )
    }

    override fun initPresenter(): FindBoxPresenter {
        return FindBoxPresenter(this)
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initView() {
        setTitle("找箱子")
        vb.lv.adapter = adapter
        vb.refreshLayout.setOnRefreshListener {
            mPresenter.refresh()
        }
        vb.refreshLayout.setOnLoadMoreListener {
            mPresenter.loadMore()
        }
        vb.ivTitleRight.setOnClickListener {
            showSearchDialog()
        }
        vb.ivHistory.setOnClickListener {
            startActivity(Intent(this, FindBoxHistoryActivity::class.java))
        }
    }

    private fun showSearchDialog() {
        // Prefills the field with the current search value; confirming only writes the trimmed
        // text into the presenter and closes, and this dialog itself starts no refresh.
        SimpleEditDialog(this) { tvTitle, tvSubTitle, etContent, _, btConfirm, dialog ->
            tvTitle.text = "搜索"
            tvSubTitle.text = "请输入设备编码"
            etContent.setText(mPresenter.boxSearchParam)
            btConfirm.text = "搜索"
            btConfirm.setOnClickListener {
                mPresenter.boxSearchParam = etContent.trimmedText
                dialog.dismiss()
            }
        }.show()
    }

    override fun initData() {
        // Starts the first load through the layout, so the refresh indicator shows and the refresh
        // listener calls mPresenter.refresh.
        vb.refreshLayout.autoRefresh()
    }

    override fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Given to the adapter as the per-row action; the chosen box goes straight to the presenter's
     * find.
     */
    private fun doFind(item: BoxInfoDto) {
        mPresenter.find(item)
    }

    /**
     * The result code is passed unchanged to FindBoxCommandResultDialog, which decides how to
     * present it.
     */
    override fun showSendResultDialog(result: Int) {
        FindBoxCommandResultDialog(this, result).show()
    }

    override fun onPagingDataChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onRefreshFinish(success: Boolean) {
        vb.refreshLayout.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        vb.refreshLayout.finishLoadMore(success)
    }

    /**
     * Puts the layout into its no-more-data state, so further load-more gestures stop calling
     * loadMore.
     */
    override fun onLoadMoreNoMore() {
        vb.refreshLayout.finishLoadMoreWithNoMoreData()
    }

}
