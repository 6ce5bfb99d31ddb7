/*
 * Registers itself as the ToastProvider used by the coroutine utilities and shows every toast
 * through ToastUtils.show.
 */
package cn.talveto.mvptemplate.startup.imp

import android.app.Application
import cn.talveto.mvptemplate.startup.Initializer
import cn.zensaza.util.ktx.android.coroutine.IToastProvider
import cn.zensaza.util.ktx.android.coroutine.ToastProvider
import com.hjq.toast.ToastUtils

object CoroutineSupportInitializer : Initializer, IToastProvider {
    override fun init(app: Application) {
        ToastProvider.register(this)
    }

    override fun showLong(text: String) {
        ToastUtils.show(text)
    }

    override fun showLong(resId: Int) {
        ToastUtils.show(resId)
    }

    /**
     * Short and long variants make the same call, so both show toasts of the same length.
     */
    override fun showShort(text: String) {
        ToastUtils.show(text)
    }

    override fun showShort(resId: Int) {
        ToastUtils.show(resId)
    }
}
