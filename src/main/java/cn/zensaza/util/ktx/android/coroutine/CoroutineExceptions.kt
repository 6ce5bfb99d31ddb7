package cn.zensaza.util.ktx.android.coroutine

/**
 * Parent of the exceptions a [CoroutineSupport] block may throw to ask for a toast: when no
 * onError handler marks it handled, [toastMsg] is toasted if [showToast] is true.
 */
open class CoroutineParentException(message: String) : Exception(message) {
  open fun showToast(): Boolean = true

  open fun toastMsg(): String? = message
}

/**
 * Ends a [CoroutineSupport] block with its message toasted.
 */
class ToastException(message: String) : CoroutineParentException(message)
