package cn.talveto.mvptemplate.biz.home.mvp

import android.os.Handler
import android.os.Looper
import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import kotlinx.coroutines.Job

class NewHomePresenter(view: NewHomeView) : BasePresenterImp<NewHomeView>(view) {
    private val msgHandler = Handler(Looper.getMainLooper())

    fun checkDeviceExist(originalValue: String) = launch {
        val boxInfoDto = HttpUtil.apiService.searchBox(originalValue).requireSuccess().wrapperData()
        if (boxInfoDto == null) {
            mView?.showShort(R.string.no_box_matched)
            return@launch
        }
        mView?.toUnlockPage(boxInfoDto)
    }

    fun checkHasMsg(): Job = launchSilent {
        msgHandler.removeCallbacksAndMessages(null)
        //每30秒检查一次消息，本次请求失败也不中断
        msgHandler.postDelayed({ checkHasMsg() }, 30 * 1000)
        onError { true }
        val result = HttpUtil.apiService.queryIsRead()
        if (result.checkSuccess()) {
            mView?.showMsgState(result.wrapperData()?.isNotBlank() == true && result.wrapperData()!!.toInt() > 0)
        }
    }

}
