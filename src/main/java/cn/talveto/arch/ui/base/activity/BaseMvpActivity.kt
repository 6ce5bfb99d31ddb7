/*
 * MVP activity base whose presenter is built lazily on first access to mPresenter and detached in
 * onDestroy before the superclass teardown.
 */
package cn.talveto.arch.ui.base.activity

import android.os.Handler

import cn.talveto.arch.ui.base.BasePresenter

/**
 * MVP 模式的 Activity 基类，持有 presenter
 */
abstract class BaseMvpActivity<T : BasePresenter> : BaseActivity() {
    protected abstract fun initPresenter(): T

    protected val mPresenter: T by lazy { initPresenter() }

    override fun onDestroy() {
        mPresenter.disattached()
        super.onDestroy()
    }
    /**
     * 当token过期时的操作
     */
    protected fun onTokenTimeout() {
        finish()
    }
    /**
     * 处理用户退出登录后的回调，默认的处理没登录逻辑
     */
    protected fun onUserLogout() {
        finish()
    }


    /**
     * 延迟关闭当前页面
     *
     * @param time 延迟时间(毫秒)
     */
    fun finishWithDisplay(time: Long) {
        // The posted finish is never cancelled, so it runs after the delay regardless.
        Handler().postDelayed({ finish() }, time)
    }

}
