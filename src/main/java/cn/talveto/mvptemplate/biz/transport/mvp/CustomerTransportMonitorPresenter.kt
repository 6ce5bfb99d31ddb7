/*
 * Checks a search key, looks up its box, and for a box whose dangerState is set fetches the damage
 * alarm before picking the danger or safe view.
 */
package cn.talveto.mvptemplate.biz.transport.mvp

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess

class CustomerTransportMonitorPresenter(view: CustomerTransportMonitorView) : BasePresenterImp<CustomerTransportMonitorView>(view) {

    fun searchDeviceState(searchKey: String) {
        // A blank key, such as one made only of spaces, shows a hint and sends no request.
        if (searchKey.isBlank()) {
            mView?.showShort(R.string.hint_input_box_no)
            return
        }
        launch {
            HttpUtil.apiService.searchBox(searchKey)
                .requireSuccess()
                .wrapperData()?.let {
                    if (it.dangerState) {
                        HttpUtil.apiService.queryDamageAlarm(it.boxCode).apply {
                            // Unlike the box lookup, the alarm query is not passed to
                            // requireSuccess, so a failed query falls back to the safe view.
                            if (checkSuccess()) {
                                mView?.showDangerView(it, wrapperData()!!)
                            } else {
                                mView?.showSafeView()
                            }
                        }
                    } else {
                        mView?.showSafeView()
                    }
                }
                ?: mView?.showShort(R.string.no_box_matched)
        }
    }
}
