/*
 * Base class for deferred setup: init first hands the instance to callback, letting it set
 * onSuccess or onError, then runs realInit with the global Application while inited is false and
 * reports through the callbacks.
 */
package cn.talveto.mvptemplate.startup

import android.app.Application
import cn.zensaza.util.ktx.android.context.getGlobalContext

abstract class ILazyInitializer {
    /**
     * 成功回调
     */
    var onSuccess: (() -> Unit)? = null

    /**
     * 失败回调
     */
    var onError: ((e: Exception) -> Unit)? = null
    protected open var inited: Boolean = false

    protected abstract fun realInit(app: Application)

    open fun init(callback: ((ILazyInitializer) -> Unit)? = null) {
        callback?.invoke(this)
        try {
            if (!inited) {
                realInit(getGlobalContext() as Application)
                inited = true
            }
            onSuccess?.invoke()
        } catch (e: Exception) {
            onError?.invoke(e)

        }
    }


}
