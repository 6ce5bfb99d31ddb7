/*
 * Startup step that registers ActivityStackManager's callbacks on the Application.
 */
package cn.talveto.mvptemplate.startup.imp

import android.app.Application
import cn.talveto.mvptemplate.startup.Initializer
import cn.zensaza.util.ktx.android.activity.ActivityStackManager

object ActivityStackInitializer : Initializer {
    override fun init(app: Application) {
        ActivityStackManager.registerCallback(app)
    }
}
