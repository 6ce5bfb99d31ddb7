/*
 * Shows a paged, pull-to-refresh list of find-box history records and opens
 * FindBoxLocationActivity for a chosen record. It reuses the layout of the box list screen, hiding
 * the history button and turning the title-right image into a search button. The presenter owns
 * the data list shared with the adapter, and its callbacks here only redraw the list or finish the
 * refresh or load-more state. The adapter reads mPresenter when first built, so initPresenter must
 * have run before initView.
 */
package cn.talveto.mvptemplate.biz.find

import android.view.View
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.component.dialog.hint.SimpleEditDialog
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.FindBoxHistoryDto
import cn.talveto.mvptemplate.biz.find.adapter.FindBoxHistoryAdapter
import cn.talveto.mvptemplate.biz.find.mvp.FindBoxHistoryPresenter
import cn.talveto.mvptemplate.biz.find.mvp.FindBoxHistoryView
import cn.talveto.mvptemplate.databinding.ActivityFindBoxBinding
import cn.zensaza.util.ktx.android.view.input.trimmedText

/**
 *
 * 说明: 不再使用
 *
 */
@Deprecated("不再使用")
class FindBoxHistoryActivity : BaseMvpActivity<FindBoxHistoryPresenter>(), FindBoxHistoryView {
    private val vb by lazy { ActivityFindBoxBinding.inflate(layoutInflater) }
    private val adapter by lazy {
        FindBoxHistoryAdapter(
            this, mPresenter.data, this::showLocation
        )
    }

    override fun initPresenter(): FindBoxHistoryPresenter {
        return FindBoxHistoryPresenter(this)
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initView() {
        setTitle("历史记录")
        // The shared layout has a history button that makes no sense on the history screen itself.
        vb.ivHistory.visibility = View.GONE
        // The layout's own title-right image is replaced so this button reads as search.
        vb.ivTitleRight.setImageResource(R.drawable.search_white)
        vb.ivTitleRight.setOnClickListener {
            showSearchDialog()
        }
        vb.refreshLayout.setOnRefreshListener {
            mPresenter.refresh()
        }
        vb.refreshLayout.setOnLoadMoreListener {
            mPresenter.loadMore()
        }
        vb.lv.adapter = adapter
        // Row taps and the adapter's showLocation callback both open the same location screen for
        // one record; position is used directly as the index into the adapter's data.
        vb.lv.setOnItemClickListener { parent, view, position, id ->
            val item = adapter.getItem(position)
            startActivity(FindBoxLocationActivity.createIntent(this, item))
        }
    }

    private fun showSearchDialog() {
        SimpleEditDialog(this) { tvTitle, tvSubTitle, etContent, _, btConfirm, dialog ->
            tvTitle.text = "搜索"
            tvSubTitle.text = "请输入设备编码"
            etContent.setText(mPresenter.boxSearchParam)
            // Hint repeats the subtitle so the prompt still shows when the field is cleared.
            etContent.hint = "请输入设备编码"
            btConfirm.text = "搜索"
            // Confirming only stores the trimmed code in the presenter and closes; this dialog
            // itself starts no refresh.
            btConfirm.setOnClickListener {
                mPresenter.boxSearchParam = etContent.trimmedText
                dialog.dismiss()
            }
        }.show()
    }

    override fun initData() {
        // First load goes through the layout so the refresh indicator shows and the listener calls
        // mPresenter.refresh.
        vb.refreshLayout.autoRefresh()
    }

    override fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    private fun showLocation(item: FindBoxHistoryDto) {
        startActivity(FindBoxLocationActivity.createIntent(this, item))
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
     * Stops further load-more gestures from reaching the presenter once paging has ended.
     */
    override fun onLoadMoreNoMore() {
        vb.refreshLayout.finishLoadMoreWithNoMoreData()
    }


}
