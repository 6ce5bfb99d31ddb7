package cn.zensaza.util.ktx.comm.type

/**
 * [default] when this is null or blank, otherwise this
 */
fun String?.blankOr(default: String): String = if (isNullOrBlank()) default else this

/**
 * 见 [String.blankOr]
 */
@JvmName("blankOrOf")
fun blankOr(value: String?, default: String): String = value.blankOr(default)

/**
 * A zero value such as "0" or "0.00" gives "" ([blank] true) or null ([blank] false); any other
 * value is returned as it is.
 */
fun String?.getZeroAsEmpty(blank: Boolean = true): String? {
  if (this?.toBigDecimalOrNull()?.signum() == 0) return if (blank) "" else null
  return this
}
