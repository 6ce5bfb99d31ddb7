package cn.talveto.mvptemplate.biz.loop

import android.content.Context
import android.content.Intent
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.box.BoxUseHistoryDetailsActivity
import cn.talveto.mvptemplate.biz.box.adapter.SmartLoopDetailsAdapter
import cn.talveto.mvptemplate.biz.loop.mvp.SmartLoopDetailsPresenter
import cn.talveto.mvptemplate.biz.loop.mvp.SmartLoopDetailsView
import cn.talveto.mvptemplate.databinding.ActivitySmartLoopDetailsBinding

class SmartLoopDetailsActivity : BaseMvpActivity<SmartLoopDetailsPresenter>(),
    SmartLoopDetailsView {
    companion object {
        fun createIntent(context: Context, box: BoxInfoDto): Intent =
            Intent(context, SmartLoopDetailsActivity::class.java)
                .putExtra("box", box)
    }

    private val box: BoxInfoDto by lazy {
        intent.getParcelableExtra("box")!!
    }
    private val vb: ActivitySmartLoopDetailsBinding by lazy { ActivitySmartLoopDetailsBinding.inflate(layoutInflater) }

    private val adapter: SmartLoopDetailsAdapter by lazy { SmartLoopDetailsAdapter(this, mPresenter.data) }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initPresenter() = SmartLoopDetailsPresenter(this)

    override fun initView() {
        setTitle(box.boxCode)
        vb.lv.adapter = adapter
        vb.lv.setOnItemClickListener { _, _, i, _ ->
            startActivity(BoxUseHistoryDetailsActivity.createIntent(this, box, adapter.getItem(i)))
        }
    }

    override fun initData() {
        mPresenter.getRecordByBoxCode(box.boxCode)
    }

    override fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }
}
