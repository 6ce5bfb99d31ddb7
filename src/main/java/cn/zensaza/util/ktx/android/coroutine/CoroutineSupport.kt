package cn.zensaza.util.ktx.android.coroutine

import android.util.Log

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 协程支持：在[coroutineScope]上启动协程，统一处理异常和loading层
 */
interface CoroutineSupport {
  /**
   * The scope every [launch] and [launchSilent] runs on; the owner decides when it is cancelled.
   */
  val coroutineScope: CoroutineScope

  /**
   * Runs [block] on [coroutineScope]. While it runs, the owner's loading dialog is shown when the
   * owner is an [ILoadingSupport].
   */
  fun launch(block: suspend CoroutineSupportScope.() -> Unit): Job = launchWith(this as? ILoadingSupport, block)

  /**
   * The same as [launch], without the loading dialog.
   */
  fun launchSilent(block: suspend CoroutineSupportScope.() -> Unit): Job = launchWith(null, block)
}

/**
 * The receiver of a [CoroutineSupport.launch] block: the launched coroutine's own scope, plus
 * [onError] and [withIOContext].
 */
class CoroutineSupportScope internal constructor(scope: CoroutineScope) : CoroutineScope by scope {
  internal var errorHandler: ((e: Exception) -> Any?)? = null

  /**
   * Sets the handler for an exception thrown later in this block; a later call replaces it.
   * Returning true marks the error handled, anything else lets the default handling follow.
   */
  fun onError(handler: (e: Exception) -> Any?) {
    errorHandler = handler
  }

  /**
   * Runs [block] on [Dispatchers.IO] and returns its result to the calling coroutine.
   */
  suspend fun <T> withIOContext(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
}

private fun CoroutineSupport.launchWith(
  loading: ILoadingSupport?,
  block: suspend CoroutineSupportScope.() -> Unit
): Job = coroutineScope.launch {
  val scope = CoroutineSupportScope(this)
  // Shown inside the coroutine, so a scope cancelled before the start shows nothing and every
  // show has its dismiss in finally.
  loading?.showLoading("")
  try {
    scope.block()
  } catch (e: CancellationException) {
    // cancellation is no error
  } catch (e: Exception) {
    handleError(e, scope.errorHandler)
  } finally {
    loading?.dismissLoading()
  }
}

/**
 * An error the block's handler did not mark handled is toasted when it asks for a toast (a
 * [CoroutineParentException] whose showToast() is true, [ToastException] included), otherwise
 * logged.
 */
private fun handleError(e: Exception, handler: ((e: Exception) -> Any?)?) {
  if (handler?.invoke(e) == true) return
  if (e is CoroutineParentException && e.showToast()) {
    // A blank message toasts nothing.
    e.toastMsg()?.takeIf { it.isNotBlank() }?.let { ToastProvider.showShort(it) }
    return
  }
  Log.e("CoroutineSupport", "unhandled error in coroutine", e)
}
