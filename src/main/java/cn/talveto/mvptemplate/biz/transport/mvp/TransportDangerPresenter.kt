/*
 * Loads the damage alarm for the box set in boxInfo as paging data, keeping the loaded alarms in
 * data.
 */
package cn.talveto.mvptemplate.biz.transport.mvp

import cn.talveto.arch.ui.base.BasePagingPresenterImp
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.dto.QueryDamageAlarmDto
import cn.talveto.mvptemplate.http.HttpUtil

class TransportDangerPresenter(view: TransportDangerView) : BasePagingPresenterImp<TransportDangerView>(view) {

    /**
     * Must be set before any load, since realLoadData reads its boxCode.
     */
    lateinit var boxInfo: BoxInfoDto
    val data: ArrayList<QueryDamageAlarmDto> = ArrayList()

    override suspend fun realLoadData(): List<Any?> {
        HttpUtil.apiService.queryDamageAlarm(boxInfo.boxCode).apply {
            if (checkSuccess()) {
                if (isRefresh()) {
                    this@TransportDangerPresenter.data.clear()
                }
                this@TransportDangerPresenter.data.add(wrapperData()!!)
                return listOf(wrapperData())
            }
        }
        // A failed query returns an empty list and leaves data untouched.
        return emptyList()
    }
}
