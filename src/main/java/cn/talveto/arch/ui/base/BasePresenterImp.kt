/*
 * Holds a nullable view, a main-thread coroutine scope and a touch-lock mode. Loading calls
 * forward to the view. Detaching cancels the scope and clears the view, so later forwards do
 * nothing.
 */
package cn.talveto.arch.ui.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * 提供持有view,协程,以及loading层的基类
 */
open class BasePresenterImp<T : BaseView>(
    mView: T
) : BasePresenter{

    var mView: T? = mView
        protected set

    override val coroutineScope by lazy {
        // SupervisorJob keeps one failed child from cancelling the other coroutines in the scope.
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    private var lockTouchEventType: LockTouchEventType = LockTouchEventType.UNLOCK

    override fun showLoading(msg: String) {
        mView?.showLoading(msg)
    }

    override fun dismissLoading() {
        mView?.dismissLoading()
    }

    override fun disattached() {
        coroutineScope.cancel()
        mView = null
    }

    override fun setLockTouchEvent(type: LockTouchEventType) {
        lockTouchEventType = type
    }

    /**
     * 锁定触屏事件，具体逻辑还是要看 [lockTouchEventType]
     */
    protected fun lockTouchEvent(){
        // Relies on enum order: LOCK, LOCK_RELEASE_AUTO and LOCK_RELEASE_FAIL all compare above
        // UNLOCK, so any of them intercepts touches.
        if(lockTouchEventType > LockTouchEventType.UNLOCK)
            mView?.interceptTouchEvent()
    }

    /**
     * 当调用后根据条件选择性解锁触屏事件
     */
    protected fun unLockTouchEventForSuccess(success: Boolean){
        // LOCK_RELEASE_AUTO unlocks whatever the outcome, while LOCK_RELEASE_FAIL unlocks only on
        // failure. Plain LOCK stays locked until forceUnLockTouchEvent.
        if(lockTouchEventType == LockTouchEventType.LOCK_RELEASE_AUTO){
            mView?.unInterceptTouchEvent()
            lockTouchEventType = LockTouchEventType.UNLOCK
            return
        }
        if(!success && lockTouchEventType == LockTouchEventType.LOCK_RELEASE_FAIL){
            mView?.unInterceptTouchEvent()
            lockTouchEventType = LockTouchEventType.UNLOCK
        }
    }

    /**
     * 强制锁定事件，供子类调用
     */
    protected fun forceLockTouchEvent(){
        // Intercepts whatever the mode and leaves the mode unchanged.
        mView?.interceptTouchEvent()
    }

    /**
     * 强制解锁事件，供子类调用
     */
    protected fun forceUnLockTouchEvent(){
        mView?.unInterceptTouchEvent()
        lockTouchEventType = LockTouchEventType.UNLOCK
    }
}
