/*
 * Shows a message list in pull-to-refresh pages and offers a multi-select mode for deleting
 * messages. The adapter is built on the presenter's data list; refresh and load-more go to the
 * presenter, which reports back through the MsgView callbacks below. The title-right button and
 * the back key both call toggleOptionType. Entering select mode disables paging, slides the row
 * radios in by animating the adapter's radioMargin, and shows the bottom bar. Leaving it clears
 * every check and reverses those steps. A data-set observer keeps the selected-count label in step
 * with each adapter notify.
 */
package cn.talveto.mvptemplate.biz.me

import android.animation.ValueAnimator
import android.database.DataSetObserver
import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.AlarmDto
import cn.talveto.mvptemplate.biz.me.mvp.MsgPresenter
import cn.talveto.mvptemplate.biz.me.mvp.MsgView
import cn.talveto.mvptemplate.databinding.ActivityMsgBinding
import cn.zensaza.util.ktx.android.dimens.dp2px

/**
 * @description: 消息中心，管理所有的消息
 */
class MsgActivity : BaseMvpActivity<MsgPresenter>(), MsgView {

    override fun setContentView() {
        setContentView(vb.root)
    }

    private val vb: ActivityMsgBinding by lazy {
        ActivityMsgBinding.inflate(layoutInflater)
    }

    private val adapter: MsgAdapter by lazy {
        // Gets the presenter's data list, so rows the presenter loads appear once
        // onPagingDataChanged notifies. Row and radio clicks only flip the check while select mode
        // is on; outside it they do nothing.
        MsgAdapter(this, mPresenter.data) { item, adapter ->
            if (selectType) {
                item.voChecked = !item.voChecked
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        setTitle(R.string.msg_title)
        vb.lv.adapter = adapter
        vb.refreshLayout.setOnRefreshListener { mPresenter.refresh() }
        vb.refreshLayout.setOnLoadMoreListener { mPresenter.loadMore() }
        vb.titleWrapper.tvTitleRight.setText(R.string.delete)
        vb.titleWrapper.tvTitleRight.visibility = View.VISIBLE
        vb.titleWrapper.tvTitleRight.setTextColor(Color.WHITE)
        vb.titleWrapper.tvTitleRight.setOnClickListener {
            toggleOptionType()
        }
        // Recounts the checked items on every notifyDataSetChanged. This includes each animation
        // frame, because the radioMargin setter also notifies.
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                vb.tvSelNumber.text =
                    getString(R.string.select_number_format,
                        adapter.mData.count { it.voChecked }.toString())
            }
        })
        vb.btDelete.setOnClickListener {
            // An empty selection only shows a hint. Otherwise the presenter gets a new list
            // holding just the checked items.
            if (adapter.mData.count { it.voChecked } == 0) {
                showShort(R.string.please_select_msg)
            } else {
                mPresenter.deleteMsg(adapter.mData.filter { it.voChecked })
            }
        }
        vb.btSelAll.setOnClickListener {
            // Checks every loaded item. There is no matching "select none"; leaving select mode is
            // what clears the checks.
            adapter.mData.forEach {
                it.voChecked = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        //首次进入界面，刷新界面
        vb.refreshLayout.autoRefresh()
    }

    override fun initPresenter(): MsgPresenter {
        return MsgPresenter(this)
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

    private var selectType = false

    override fun toggleOptionType() {
        selectType = !selectType
        if (selectType) {
            vb.titleWrapper.tvTitleRight.setText(R.string.complete)
            // Paging is blocked while selecting, so the list cannot change under the user's
            // checks.
            vb.refreshLayout.setEnableRefresh(false)
            vb.refreshLayout.setEnableLoadMore(false)
        } else {
            vb.titleWrapper.tvTitleRight.setText(R.string.delete)
            vb.refreshLayout.setEnableRefresh(true)
            vb.refreshLayout.setEnableLoadMore(true)
            //清空选择
            mPresenter.data.forEach {
                it.voChecked = false
            }
        }
        //左右移动
        val animator = if (selectType) ValueAnimator.ofInt(
            -45.dp2px().toInt(), 0
        ) else ValueAnimator.ofInt(0, -45.dp2px().toInt())
        animator.duration = 300
        animator.addUpdateListener {
            adapter.radioMargin = it.animatedValue as Int
        }
        animator.start()

        //底部上下移动
        if (selectType) {
            vb.llBottom.visibility = View.VISIBLE
            vb.llBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_in))
        } else {
            vb.llBottom.visibility = View.GONE
            vb.llBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_out))
        }
    }

    /**
     * 监听返回事件，如果在可多选的情况，应处理为返回到默认的选择形态，
     * 不在可多选的形态，则默认返回处理
     */
    override fun onBackPressed() {
        // In select mode, back only leaves that mode; otherwise the activity handles it as usual.
        if (selectType) {
            toggleOptionType()
        } else {
            super.onBackPressed()
        }
    }

}
