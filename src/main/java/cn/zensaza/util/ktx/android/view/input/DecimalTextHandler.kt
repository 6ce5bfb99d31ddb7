package cn.zensaza.util.ktx.android.view.input

/**
 * Rewrites a text that [DecimalInputTextWatcher] rejected into one it accepts: at most [prefix]
 * integer digits, at most [suffix] decimals, no leading "." and no leading zero except in "0.".
 * [start] and [count] are the changed range from onTextChanged, [cursor] the selection start.
 */
class DecimalTextHandler(
  private val text: String,
  private val start: Int,
  private val before: Int,
  private val count: Int,
  private val cursor: Int,
  private val prefix: Int,
  private val suffix: Int
) {
  var newText = text
    private set
  var cursorIndex = cursor
    private set

  fun handle(): DecimalTextHandler {
    // The change is undone first (the typed characters dropped, cursor where they began) when
    // what remains is valid.
    val reverted = if (count > 0 && start + count <= text.length) text.removeRange(start, start + count) else null
    if (reverted != null && isValid(reverted)) {
      newText = reverted
      cursorIndex = start
      return this
    }
    newText = normalize(text)
    cursorIndex = (cursor - (text.length - newText.length)).coerceIn(0, newText.length)
    return this
  }

  private fun isValid(s: String): Boolean {
    val parts = s.split(".")
    if (parts.size > 2 || parts.any { p -> p.any { !it.isDigit() } }) return false
    if (parts.size == 2 && (suffix == 0 || parts[0].isEmpty() || parts[1].length > suffix)) return false
    return parts[0].length <= prefix && !(parts[0].length > 1 && parts[0].startsWith("0"))
  }

  /**
   * Keeps the digits and the first ".", then trims leading zeros and both parts to their limits.
   */
  private fun normalize(s: String): String {
    val dot = s.indexOf('.')
    val intDigits = (if (dot < 0) s else s.substring(0, dot)).filter { it.isDigit() }
    var intPart = intDigits.trimStart('0').take(prefix)
    if (intPart.isEmpty() && (intDigits.isNotEmpty() || dot >= 0)) intPart = "0"
    if (dot < 0 || suffix == 0) return intPart
    return intPart + "." + s.substring(dot + 1).filter { it.isDigit() }.take(suffix)
  }
}
