/*
 * Presenter contract adding detaching and a touch-lock mode setting to coroutine and loading
 * support.
 */
package cn.talveto.arch.ui.base

import cn.zensaza.util.ktx.android.coroutine.CoroutineSupport
import cn.zensaza.util.ktx.android.coroutine.ILoadingSupport

interface BasePresenter: CoroutineSupport,ILoadingSupport {
    fun disattached()

    /**
     * 锁定/取消锁定 触屏事件
     */
    fun setLockTouchEvent(type: LockTouchEventType)
}
