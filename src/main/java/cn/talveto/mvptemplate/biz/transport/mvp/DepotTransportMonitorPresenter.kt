/*
 * Pages through all devices into mData, which the view reads, and lets a keyword search replace
 * that list with the single first match.
 */
package cn.talveto.mvptemplate.biz.transport.mvp

import cn.talveto.arch.ui.base.BasePagingPresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess

class DepotTransportMonitorPresenter(view: DepotTransportMonitorView) : BasePagingPresenterImp<DepotTransportMonitorView>(view) {

    val mData: MutableList<BoxInfoDto> = ArrayList()

    override suspend fun realLoadData(): List<Any?> {
        val pageRecords: List<BoxInfoDto> = HttpUtil.apiService.getAllDevices(pageNo, pageSize).requireSuccess().wrapperPageRecords()
        // A refresh clears mData first so the new first page replaces the list, while later pages
        // are appended.
        if (isRefresh()) {
            mData.clear()
        }
        mData.addAll(pageRecords)
        return pageRecords
    }

    fun search(keyword: String) = launch {
        // Only the first record of page 1 is kept; when nothing matches, mData is left unchanged
        // and a message is shown.
        HttpUtil.apiService.getAllDevices(1, pageSize, keyword).requireSuccess().wrapperPageRecords().firstOrNull()
            ?.let { boxInfo ->
                mData.clear()
                mData.add(boxInfo)
                mView?.onPagingDataChanged()
                mView?.setSearched(keyword)
            } ?: mView?.showShort(R.string.no_box_matched)
    }

}
