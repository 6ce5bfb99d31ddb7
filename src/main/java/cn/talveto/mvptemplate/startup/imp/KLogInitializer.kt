/*
 * Startup step that initializes KLog, passing the app_name_en string resource.
 */
package cn.talveto.mvptemplate.startup.imp

import android.app.Application
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.startup.Initializer
import com.orhanobut.logger.kt.KLog

object KLogInitializer : Initializer {
    override fun init(app: Application) {
        KLog.init(app.getString(R.string.app_name_en))
    }
}
