/*
 * Thread-safe variant of ILazyInitializer: the volatile flag lets calls after setup skip the lock,
 * and the check is repeated inside synchronized(this) so concurrent first calls run realInit only
 * once.
 */
package cn.talveto.mvptemplate.startup

import android.app.Application
import cn.zensaza.util.ktx.android.context.getGlobalContext

abstract class ISafeLazyInitializer : ILazyInitializer() {
    @Volatile
    override var inited: Boolean = false
    override fun init(callback: ((ILazyInitializer) -> Unit)?) {
        callback?.invoke(this)
        if (inited) {
            onSuccess?.invoke()
            return
        }
        try {
            synchronized(this) {
                if (!inited) {
                    realInit(getGlobalContext() as Application)
                    inited = true
                }
            }
            onSuccess?.invoke()
        } catch (e: Exception) {
            onError?.invoke(e)

        }
    }
}
