/*
 * Loads alarm messages page by page into a shared list, and deletes chosen ones both on the server
 * and from that list.
 */
package cn.talveto.mvptemplate.biz.me.mvp

import cn.talveto.arch.ui.base.BasePagingPresenterImp
import cn.talveto.mvptemplate.bean.dto.AlarmDto
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess

class MsgPresenter(view: MsgView) : BasePagingPresenterImp<MsgView>(view) {

    /**
     * Accumulates every page loaded since the last refresh.
     */
    val data = mutableListOf<AlarmDto>()

    override suspend fun realLoadData(): List<AlarmDto> {
        val alarms = HttpUtil.apiService.listAlarm(pageNo, pageSize).requireSuccess().wrapperPageRecords()
        if (isRefresh()) {
            data.clear()
        }
        data.addAll(alarms)
        // The paging base reads the page just loaded, not the accumulated list.
        return alarms
    }

    // 删除消息

    fun deleteMsg(msgs: List<AlarmDto>) = launch {
        // Ids go as one comma-joined string: ids 3 and 7 become "3,7".
        HttpUtil.apiService
            .hideAlarm(msgs.joinToString(",") { it.alarmId.toString() })
            .requireSuccess()
        data.removeAll(msgs)
        mView?.onPagingDataChanged()
        // An emptied list toggles the option type and triggers a refresh.
        if (data.isEmpty()) {
            mView?.toggleOptionType()
            refresh()
        }
    }
}
