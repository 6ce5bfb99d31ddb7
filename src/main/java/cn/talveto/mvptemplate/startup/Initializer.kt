/*
 * Contract for one startup step that configures a library with the Application.
 */
package cn.talveto.mvptemplate.startup

import android.app.Application

interface Initializer {
    fun init(app: Application)
}
