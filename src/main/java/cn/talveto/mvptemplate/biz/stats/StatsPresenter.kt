/*
 * Loads statistics for a Calendar range, and triggers a statistics email for it, each as a
 * launched Job. Both requests format the two bounds with the same pattern. refreshData rebuilds
 * sendData, which the activity's list adapter displays, before telling the view to redraw.
 */
package cn.talveto.mvptemplate.biz.stats

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.GetStatisticsDto
import cn.talveto.mvptemplate.bean.dto.SendCountDto
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import cn.zensaza.util.ktx.android.context.globalContext
import cn.zensaza.util.ktx.comm.date.format
import kotlinx.coroutines.Job
import java.util.Calendar

class StatsPresenter(view: StatsView) : BasePresenterImp<StatsView>(view) {
    val sendData = mutableListOf<SendCountDto>()
    private val timeFormat = "yyyy-MM-dd HH:mm:ss"

    fun refreshData(date: Array<Calendar>): Job = launch {
        val dto: GetStatisticsDto = HttpUtil.apiService.getStatistics(
            date[0].format(timeFormat),
            date[1].format(timeFormat)
        ).requireSuccess().wrapperData()!!
        // Clearing, adding and inserting the header placeholder all happen before showData, so the
        // adapter sees a complete list. A null sendCount leaves only the header row.
        sendData.clear()
        sendData.addAll(dto.sendCount ?: emptyList())
        // Placeholder entry rendered as the header row
        sendData.add(0, SendCountDto("0", 0))
        mView?.showData(dto)
    }

    fun sendEmail(startAndEndDate: Array<Calendar>): Job = launch {
        val dto = HttpUtil.apiService.getEmail(
            startAndEndDate[0].format(timeFormat),
            startAndEndDate[1].format(timeFormat)
        ).requireSuccess()
        // Shows the server's message when present, otherwise the local success string.
        mView?.showMsgHintDialog(dto.msg ?: globalContext.getString(R.string.send_success))
    }
}
