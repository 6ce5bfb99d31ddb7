/*
 * Loads the device list for the find screen and sends the find command for one device. Non-depot
 * users get one unpaged list of nearby devices. Depot users get paged results of all devices,
 * filtered by boxSearchParam. find checks BoxFindManager, blocks touches during the send, records
 * the device after success and shows result dialog 1.
 */
package cn.talveto.mvptemplate.biz.find.mvp

import cn.talveto.arch.ui.base.BasePagingPresenterImp
import cn.talveto.mvptemplate.bean.dto.BoxCommandParam
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import cn.talveto.mvptemplate.manager.BoxFindManager
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.zensaza.util.ktx.android.coroutine.ToastException

class FindBoxPresenter(view: FindBoxView) : BasePagingPresenterImp<FindBoxView>(view) {

    var boxSearchParam: String? = null
        set(value) {
            field = value
            refresh()
        }

    val data = mutableListOf<BoxInfoDto>()


    override suspend fun realLoadData(): List<Any> {
        // In the nearby branch, data is replaced on every call and returned whole. A null
        // boxDeviceList gives an empty list.
        if (!UserInfoManager.isDepot()) {
            //调用附近设备接口
            return HttpUtil.apiService.getNearbyDevices()
                .requireSuccess()
                .wrapperData()!!
                .let {
                    data.clear()
                    data.addAll(it.boxDeviceList ?: listOf())
                    data
                }
        } else {
            HttpUtil.apiService.getAllDevices(
                pageNo,
                pageSize,
                boxSearchParam
            ).requireSuccess()
                .wrapperPageRecords().let {
                    //刷新
                    if (isRefresh()) {
                        data.clear()
                    }
                    data.addAll(it)
                    return it
                }
        }
    }

    /**
     * 查找
     */
    fun find(item: BoxInfoDto) = launch {
        //能否发送查找指令
        if (!BoxFindManager.enableFind(item.deviceCode)) {
            // Thrown before touch interception starts, so there is nothing to release.
            throw ToastException("该设备正在查找中,请等待位置查找完成")
        }

        //出错时解除屏幕触摸事件拦截
        onError { mView?.unInterceptTouchEvent() }

        //发送之前, 设置loading拦截屏幕触摸事件
        mView?.interceptTouchEvent()

        // BoxFindManager is updated only after this call returns.
        HttpUtil.apiService.sendCommand(BoxCommandParam(item.deviceCode, "AA01"), times = 1)
            .requireSuccess()


        BoxFindManager.find(item.deviceCode)
        // Only code 1 is passed here.
        mView?.showSendResultDialog(1)

        //解除屏幕触摸事件拦截
        mView?.unInterceptTouchEvent()
    }

}
