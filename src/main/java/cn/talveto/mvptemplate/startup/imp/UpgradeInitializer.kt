/*
 * Startup step that starts UpgradeManager when the Application is set up.
 */
package cn.talveto.mvptemplate.startup.imp

import android.app.Application
import cn.talveto.mvptemplate.manager.UpgradeManager
import cn.talveto.mvptemplate.startup.Initializer

object UpgradeInitializer : Initializer {
    override fun init(app: Application) {
        UpgradeManager.start()
    }
}
