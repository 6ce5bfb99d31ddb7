package cn.zensaza.util.ktx.comm.type

/**
 * Wraps a result that is either a value or the exception that replaced it; [exceptionHandled]
 * records whether an onFailureWith handler took the exception.
 */
class ResultWrapper<T>(private val value: Any?) {
  var exceptionHandled = false

  fun exceptionOrNull(): Throwable? = value as? Throwable
}
