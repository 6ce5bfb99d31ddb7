/*
 * Startup step that initializes MMKV storage with the Application.
 */
package cn.talveto.mvptemplate.startup.imp

import android.app.Application
import cn.talveto.mvptemplate.startup.Initializer
import com.tencent.mmkv.MMKV

object MMKVInitializer : Initializer {
    override fun init(app: Application) {
        MMKV.initialize(app)
    }
}
