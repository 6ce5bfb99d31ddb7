package cn.zensaza.util.ktx.android.activity

import android.app.Activity
import android.app.Application

/**
 * 记录所有存活的Activity，按创建顺序
 */
object ActivityStackManager {
  private val activities = mutableListOf<Activity>()

  /**
   * A copy, so callers may finish activities while walking it.
   */
  val list: List<Activity>
    get() = activities.toList()

  /**
   * Called once per application start; a new application starts with no activities.
   */
  fun registerCallback(app: Application) {
    activities.clear()
    app.registerActivityLifecycleCallbacks(KtActivityLifecycle {
      created = { activity, _ -> activities.add(activity) }
      destroyed = { activities.remove(it) }
    })
  }

  /**
   * The most recently created activity that is not finishing, or null.
   */
  fun getCurActivity(): Activity? = activities.lastOrNull { !it.isFinishing }
}
