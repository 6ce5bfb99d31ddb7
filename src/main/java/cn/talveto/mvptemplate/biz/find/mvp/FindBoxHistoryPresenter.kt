/*
 * Pages find history records from the server, filtered by an optional search string. It keeps all
 * loaded pages in data.
 */
package cn.talveto.mvptemplate.biz.find.mvp

import cn.talveto.arch.ui.base.BasePagingPresenterImp
import cn.talveto.mvptemplate.bean.dto.FindBoxHistoryDto
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess

class FindBoxHistoryPresenter(view: FindBoxHistoryView) :
    BasePagingPresenterImp<FindBoxHistoryView>(view) {

    var boxSearchParam: String? = null
        set(value) {
            // Each new search string reloads the list.
            field = value
            refresh()
        }

    val data = mutableListOf<FindBoxHistoryDto>()


    override suspend fun realLoadData(): List<Any> {
        val records = HttpUtil.apiService.getFindBoxHistory(
            pageNo,
            pageSize,
            boxSearchParam
        ).requireSuccess()
            .wrapperPageRecords();

        //刷新
        if (isRefresh()) {
            // Cleared only on refresh, so later pages append. The return value is only the current
            // page.
            data.clear()
        }
        data.addAll(records)
        return records;
    }


}
