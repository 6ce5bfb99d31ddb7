/*
 * Loads devices page by page into deviceList for the view to read. A deprecated call fetches one
 * box's vibration attribute, decodes each value and shows the results in a dialog.
 */
package cn.talveto.mvptemplate.biz.loop.mvp

import cn.talveto.arch.ui.base.BasePagingPresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.constants.CommandType
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import cn.zensaza.util.ktx.android.context.application
import cn.zensaza.util.ktx.android.coroutine.ToastException

import kotlinx.coroutines.Job

/**
 * 回环箱列表 Presenter
 */
class SmartLoopListPresenter(view: SmartLoopListView) : BasePagingPresenterImp<SmartLoopListView>(view) {

    val deviceList = mutableListOf<BoxInfoDto>()

    override suspend fun realLoadData(): List<Any> {
        val listData = HttpUtil.apiService.getAllDevices(pageNo, pageSize)
            .requireSuccess().wrapperPageRecords()

        // A refresh drops earlier rows while other loads append, and only this page's rows are
        // returned to the paging base.
        if (isRefresh()) {
            deviceList.clear()
        }
        deviceList.addAll(listData)
        return listData
    }

    /**
     * 读取震动设置
     * @deprecated 不再使用
     */
    @Deprecated("不再使用")
    fun loadShake(item: BoxInfoDto): Job = launch {
        val ret = HttpUtil.apiService.queryBoxAttr(
            CommandType.VIBRA.cmd, item.deviceCode
        ).requireSuccess().wrapperData()

        // An empty result becomes a toast exception instead of an empty dialog.
        if (ret.isEmpty()) {
            throw ToastException(application.getString(R.string.no_data))
        }

        ret.forEach {
            //解码
            val decodeResponse = CommandType.VIBRA.decodeResponse(it.logValue)
            // The decoded text replaces logValue in place, and a null decode leaves it null.
            it.logValue = decodeResponse?.toString()
        }

        mView?.showShakeDialog(ret)
    }
}
