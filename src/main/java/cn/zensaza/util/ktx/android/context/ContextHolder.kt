package cn.zensaza.util.ktx.android.context

import android.app.Application
import android.content.Context

/**
 * 持有全局唯一的Context，应用启动时调用[init]
 */
object ContextHolder {
  private var context: Context? = null

  /**
   * Keeps the Application: the context itself when it is one, otherwise its application context.
   */
  fun init(context: Context) {
    this.context = context as? Application ?: context.applicationContext ?: context
  }

  fun me(): Context = context ?: throw IllegalStateException("ContextHolder.init has not been called")
}

/**
 * 见 [globalContext]
 */
fun getGlobalContext(): Context = globalContext

/**
 * 见 [appVersionName]
 */
fun Context.getAppVersionName(): String = appVersionName
