/*
 * View contract a presenter drives: toasts by text or resource id, a message dialog, closing,
 * touch interception and list refresh, along with the loading layer from ILoadingSupport.
 */
package cn.talveto.arch.ui.base

import cn.zensaza.util.ktx.android.coroutine.ILoadingSupport

/**
 * BaseView，提供loading层，toast，进入主页提示窗，关闭
 */
interface BaseView: ILoadingSupport {

    fun showShort(text: String?)

    fun showShort(res: Int)

    fun showLong(text: String?)

    fun showLong(res: Int)

    fun showMsgHintDialog(msg: String)

    fun finish()

    /**
     * 阻止用户触屏事件，只建议也只应当由 [BasePresenterImp] 来调用
     */
    fun interceptTouchEvent()

    /**
     * 恢复用户触屏事件，只建议也只应当由 [BasePresenterImp] 来调用
     */
    fun unInterceptTouchEvent()

    /**
     * 通知数据已发生变化，仅适用于继承自RecyclerView的UI组件
     */
    fun notifyDataChanged()
}
