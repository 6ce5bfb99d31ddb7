package cn.talveto.mvptemplate.biz.loop

import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxCommandResponseDto
import cn.talveto.mvptemplate.biz.box.adapter.SmartLoopListAdapter
import cn.talveto.mvptemplate.biz.loop.mvp.SmartLoopListPresenter
import cn.talveto.mvptemplate.biz.loop.mvp.SmartLoopListView
import cn.talveto.mvptemplate.databinding.ActivitySmartLoopListBinding

class SmartLoopListActivity : BaseMvpActivity<SmartLoopListPresenter>(),
    SmartLoopListView {
    private val vb: ActivitySmartLoopListBinding by lazy { ActivitySmartLoopListBinding.inflate(layoutInflater) }
    private val adapter: SmartLoopListAdapter by lazy { SmartLoopListAdapter(this, mPresenter.deviceList) }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initPresenter() = SmartLoopListPresenter(this)

    override fun initView() {
        setTitle(R.string.smart_loop)
        vb.lv.adapter = adapter
        vb.lv.setOnItemClickListener { _, _, i, _ ->
            startActivity(SmartLoopDetailsActivity.createIntent(this, adapter.getItem(i)))
        }
        vb.refreshLayout.setOnRefreshListener { mPresenter.refresh() }
        vb.refreshLayout.setOnLoadMoreListener { mPresenter.loadMore() }
    }

    override fun initData() {
        vb.refreshLayout.autoRefresh()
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

    override fun onLoadMoreNoMore() {
        vb.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun showShakeDialog(ret: List<BoxCommandResponseDto>) {
    }

}
