package cn.zensaza.util.ktx.comm.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 按[pattern]格式化日期
 */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

fun Calendar.format(pattern: String): String = time.format(pattern)

/**
 * 按[dateFormat]解析日期，解析失败时为null
 */
fun String.toDate(dateFormat: String): Date? = try {
  SimpleDateFormat(dateFormat, Locale.getDefault()).parse(this)
} catch (e: ParseException) {
  null
}

/**
 * A calendar field a date can be rounded to, with the [Calendar] constant it stands for.
 */
enum class CalendarField(val field: Int) {
  MONTH(Calendar.MONTH),
  DAY_OF_MONTH(Calendar.DAY_OF_MONTH),
}

/**
 * The fields below a [CalendarField], largest first.
 */
private val lowerFields = listOf(
  Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND,
  Calendar.MILLISECOND
)

/**
 * A copy set to the start ([start] true) or the end of the [field] containing this date: for
 * DAY_OF_MONTH 00:00:00.000 or 23:59:59.999 of that day, for MONTH the first day at 00:00:00.000 or
 * the last day at 23:59:59.999. This calendar is left unchanged.
 */
fun Calendar.toFieldStartOrEnd(field: CalendarField, start: Boolean): Calendar {
  val result = clone() as Calendar
  lowerFields.drop(lowerFields.indexOf(field.field) + 1).forEach {
    result.set(it, if (start) result.getActualMinimum(it) else result.getActualMaximum(it))
  }
  return result
}
