/*
 * Shows the damage alarms for one box that arrives in the launching intent. The box is read from
 * the intent and handed to the presenter in initData, followed by a first refresh. The adapter
 * binds rows straight from the presenter's data list. The presenter reports back through
 * onPagingDataChanged and the finish callbacks, which redraw the list and close the refresh
 * layout. Refresh and load-more listeners are attached, but both gestures are switched off, so the
 * user cannot trigger them.
 */
package cn.talveto.mvptemplate.biz.transport

import android.content.Context
import android.content.Intent
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.component.adapter.BaseListAdapter
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.dto.QueryDamageAlarmDto
import cn.talveto.mvptemplate.biz.transport.mvp.TransportDangerPresenter
import cn.talveto.mvptemplate.biz.transport.mvp.TransportDangerView
import cn.talveto.mvptemplate.databinding.ActivityTransportDangerBinding
import cn.talveto.mvptemplate.databinding.ItemTransportDangerBinding
import me.gujun.android.span.span

class TransportDangerActivity : BaseMvpActivity<TransportDangerPresenter>(), TransportDangerView {
    companion object {
        /**
         * Stores the box under the key "boxInfo", the same key the boxInfo property reads back, so
         * the two keys must stay in sync.
         */
        fun createIntent(context: Context, boxInfo: BoxInfoDto) =
            Intent(context, TransportDangerActivity::class.java).putExtra("boxInfo", boxInfo)
    }

    private val vb by lazy { ActivityTransportDangerBinding.inflate(layoutInflater) }
    /**
     * The !! throws if the activity was started without the extra, so launch it through
     * createIntent.
     */
    private val boxInfo by lazy { intent.getParcelableExtra<BoxInfoDto>("boxInfo")!! }
    /**
     * toInt keeps the ARGB bits with full alpha, which gives a negative Int.
     */
    private val dangerTypeColor = 0xFF5869FB.toInt()
    private val blackColor = 0xFF1C2531.toInt()
    override fun setContentView() {
        setContentView(vb.root)
    }

    /**
     * Rows come from mPresenter.data itself rather than a copy, so presenter updates appear once
     * onPagingDataChanged notifies the adapter.
     */
    private val adapter by lazy {
        BaseListAdapter<ItemTransportDangerBinding, QueryDamageAlarmDto>(this,
            { inflater ->
                ItemTransportDangerBinding.inflate(layoutInflater)
            },
            mPresenter.data,
            { i, alarm, vb ->
                vb.tvBoxModel.text = span {
                    +getString(R.string.box_model)
                    +"  "
                    // A null model shows as an empty value after the label. Only this value uses
                    // the accent color, and the other rows use black.
                    span(boxInfo.boxModel ?: "") {
                        textColor = dangerTypeColor
                    }
                }
                vb.tvDangerType.text = span {
                    +getString(R.string.danger_type_title)
                    +"  "
                    span(alarm.getDangerInfo()) {
                        textColor = blackColor
                    }
                }
                vb.tvDate.text = span {
                    +getString(R.string.time_title)
                    +"  "
                    span(alarm.creatTime ?: "") {
                        textColor = blackColor
                    }
                }
                vb.tvLocation.text = span {
                    +getString(R.string.address_title)
                    +"  "
                    span(alarm.address ?: "") {
                        textColor = blackColor
                    }
                }
            })
    }

    override fun initView() {
        setTitle(boxInfo.boxCode)
        vb.lv.adapter = adapter
        vb.refreshLayout.run {
            setOnRefreshListener {
                mPresenter.refresh()
            }
            setOnLoadMoreListener {
                mPresenter.loadMore()
            }
//            不支持下拉刷新
            setEnableRefresh(false)
//            不支持上拉加载
            setEnableLoadMore(false)
        }
    }

    override fun initData() {
        // The box is assigned before refresh is called, so the presenter has it when the first
        // load starts.
        mPresenter.boxInfo = boxInfo
        mPresenter.refresh()
    }

    override fun initPresenter(): TransportDangerPresenter {
        return TransportDangerPresenter(this)
    }

    override fun onPagingDataChanged() {
        // Redraws every row rather than only the changed ones.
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
}
