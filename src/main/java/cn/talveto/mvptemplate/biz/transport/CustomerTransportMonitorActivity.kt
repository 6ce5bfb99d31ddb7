/*
 * Shows a device search box and one of two result panels. Pressing the keyboard's search action
 * trims the typed text and passes it to the presenter's searchDeviceState. The presenter then
 * calls back either showSafeView or showDangerView, and each one hides the other panel. The danger
 * panel shows the alarm time and address, and its button opens TransportDangerActivity for that
 * box.
 */
package cn.talveto.mvptemplate.biz.transport

import android.view.View
import android.view.inputmethod.EditorInfo
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.dto.QueryDamageAlarmDto
import cn.talveto.mvptemplate.biz.transport.mvp.CustomerTransportMonitorPresenter
import cn.talveto.mvptemplate.biz.transport.mvp.CustomerTransportMonitorView
import cn.talveto.mvptemplate.databinding.ActivityCustomerTransportMonitorBinding
import cn.zensaza.util.ktx.android.view.input.getTrimmedText
import me.gujun.android.span.span

class CustomerTransportMonitorActivity : BaseMvpActivity<CustomerTransportMonitorPresenter>(), CustomerTransportMonitorView {
    private val vb by lazy { ActivityCustomerTransportMonitorBinding.inflate(layoutInflater) }

    override fun setContentView() = setContentView(vb.root)

    override fun initView() {
        setTitle(R.string.transport_monitor)
        vb.etSearchDevice.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clearFocus()

                // Only the search IME action is handled and returns true to consume it. Any other
                // action returns false so the default editor behaviour still runs.
                val keyword = vb.etSearchDevice.getTrimmedText()
                mPresenter.searchDeviceState(keyword)

                true
            } else false
        }
    }

    override fun initData() {}

    override fun initPresenter() = CustomerTransportMonitorPresenter(this)

    override fun showDangerView(info: BoxInfoDto, queryDamageAlarmDto: QueryDamageAlarmDto) {
        val time = span {
            +getString(R.string.time_title)
            // A null creatTime renders as the time title followed by nothing. The value is styled
            // black, while the title keeps the view's own color.
            span(queryDamageAlarmDto.creatTime ?: "") { textColor = resources.getColor(R.color.tv_black) }

        }
        val addr = span {
            +getString(R.string.address_title)
            span(queryDamageAlarmDto.address ?: "") { textColor = resources.getColor(R.color.tv_black) }
        }
        vb.tvDate.text = time
        vb.tvLocation.text = addr
        vb.llSafe.visibility = View.GONE
        vb.llDanger.visibility = View.VISIBLE
        // The click listener is replaced on every call, so the button always opens details for the
        // most recently reported box.
        vb.btDetails.setOnClickListener {
            TransportDangerActivity.createIntent(this, info).let { intent ->
                startActivity(intent)
            }
        }
    }

    /**
     * Only visibility changes here, so the text and click listener from a previous danger result
     * stay set but hidden.
     */
    override fun showSafeView() {
        vb.llSafe.visibility = View.VISIBLE
        vb.llDanger.visibility = View.GONE
    }
}
