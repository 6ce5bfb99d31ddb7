/*
 * Fetches the history records for one box code through the API, puts them in the shared data list
 * and then tells the view to refresh from that list.
 */
package cn.talveto.mvptemplate.biz.loop.mvp

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.bean.dto.BoxUserHistoryDto
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess

import kotlinx.coroutines.Job

class SmartLoopDetailsPresenter(view: SmartLoopDetailsView) :
    BasePresenterImp<SmartLoopDetailsView>(view) {

    val data = mutableListOf<BoxUserHistoryDto>()

    /**
     * 获取记录
     */
    fun getRecordByBoxCode(boxCode: String): Job = launch {

        val listData = HttpUtil.apiService.getRecordByBoxCode(boxCode)
            .requireSuccess().wrapperData()

        // Clearing before adding makes each call replace the list contents rather than append to
        // them.
        data.clear()
        data.addAll(listData)
        mView?.notifyDataChanged()
    }
}
