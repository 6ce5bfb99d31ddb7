package cn.zensaza.util.ktx.android.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

/**
 * Cancels this context's [Job] when [lifecycle] is destroyed (at once when it already is) and
 * returns the context itself, ready for CoroutineScope(...). A context without a Job is returned
 * unbound.
 */
fun CoroutineContext.bindLifeCycle(lifecycle: Lifecycle): CoroutineContext {
  val job = this[Job] ?: return this
  if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
    job.cancel()
    return this
  }
  lifecycle.addObserver(object : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
        source.lifecycle.removeObserver(this)
        job.cancel()
      }
    }
  })
  return this
}

/**
 * 见 [CoroutineContext.bindLifeCycle]
 */
@JvmName("bindLifeCycleOf")
fun bindLifeCycle(context: CoroutineContext, lifecycle: Lifecycle): CoroutineContext = context.bindLifeCycle(lifecycle)
