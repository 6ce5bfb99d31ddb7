/*
 * Forwards each Application.ActivityLifecycleCallbacks event to the nullable lambda property of
 * the same kind, passing the activity and any Bundle unchanged, and does nothing when that
 * property is null. The optional init builder runs with the instance as receiver, so it can set
 * any handler by name.
 */
package cn.zensaza.util.ktx.android.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * activity lifecycle
 */

class KtActivityLifecycle(init: (KtActivityLifecycle.() -> Unit)? = null) :
  Application.ActivityLifecycleCallbacks {
  override fun onActivityPaused(activity: Activity) {
    this.paused?.invoke(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    this.resumed?.invoke(activity)
  }

  override fun onActivityStarted(activity: Activity) {
    this.started?.invoke(activity)
  }

  override fun onActivityDestroyed(activity: Activity) {
    this.destroyed?.invoke(activity)
  }

  /**
   * outState is the Bundle the framework saves, so a handler adds its own entries to it directly.
   */
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    this.saveInstanceState?.invoke(activity, outState)
  }

  override fun onActivityStopped(activity: Activity) {
    this.stopped?.invoke(activity)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    this.created?.invoke(activity, savedInstanceState)
  }

  /**
   * Callbacks read these properties each time an event fires, so handlers can be replaced or
   * cleared after construction, and the change applies from the next event on.
   */
  var paused: ((activity: Activity) -> Unit)? = null
  var resumed: ((activity: Activity) -> Unit)? = null
  var started: ((activity: Activity) -> Unit)? = null
  var destroyed: ((activity: Activity) -> Unit)? = null
  var saveInstanceState: ((activity: Activity, outState: Bundle) -> Unit)? = null
  var stopped: ((activity: Activity) -> Unit)? = null
  var created: ((activity: Activity, savedInstanceState: Bundle?) -> Unit)? = null

  // After the handler properties, so their initializers don't reset what init assigns.
  init {
    init?.invoke(this)
  }
}
