// Stand-in for Tencent Bugly's CrashReport: crash reports would go to an outside server, which no
// machine here may reach, so nothing is sent; only the app id given at start is kept.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
  var appId: String? = null
    private set

  @JvmStatic fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
    this.appId = appId
  }
}
