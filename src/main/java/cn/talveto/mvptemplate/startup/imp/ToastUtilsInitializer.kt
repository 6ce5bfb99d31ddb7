/*
 * Startup step that initializes ToastUtils with the Application, turns its debug mode off and
 * centers toasts.
 */
package cn.talveto.mvptemplate.startup.imp

import android.app.Application
import android.view.Gravity
import cn.talveto.mvptemplate.startup.Initializer
import com.hjq.toast.ToastUtils

object ToastUtilsInitializer : Initializer {
    override fun init(app: Application) {
        ToastUtils.init(app)
        ToastUtils.setDebugMode(false)
        ToastUtils.setGravity(Gravity.CENTER)
    }
}
