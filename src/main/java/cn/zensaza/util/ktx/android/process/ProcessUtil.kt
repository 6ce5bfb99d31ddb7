package cn.zensaza.util.ktx.android.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * 进程
 */
object ProcessUtil {
  /**
   * True when this process is the app's main one (its name is the package name). A process whose
   * name cannot be found counts as main.
   */
  fun isMainProcess(context: Context): Boolean {
    val name = currentProcessName(context)
    return name.isNullOrEmpty() || name == context.packageName
  }

  private fun currentProcessName(context: Context): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Application.getProcessName()?.let { if (it.isNotEmpty()) return it }
    }
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val pid = Process.myPid()
    return am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
  }
}
