// Stand-in for org.wangchenlong.datescroller.widget.DateScrollerDialog: a dialog to pick a date range
// with two scrolling (spinner) date pickers, start and end, bounded by min/max; its confirm button
// (AlertDialog.BUTTON_POSITIVE) hands the picked range, start before end, to the callback in millis.
package org.wangchenlong.datescroller.widget

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import org.wangchenlong.datescroller.widget.data.Type
import java.util.Calendar

class DateScrollerDialog : DialogFragment() {
    private var builder = Builder()

    class Builder {
        internal var title: String? = null
        internal var minMillis = Long.MIN_VALUE
        internal var maxMillis = Long.MAX_VALUE
        internal var startMillis = System.currentTimeMillis()
        internal var endMillis = System.currentTimeMillis()
        internal var callback: ((dialog: DateScrollerDialog, start: Long, end: Long) -> Unit)? = null

        /** Year-month-day, the only type, is what the pickers show. */
        fun setType(@Suppress("UNUSED_PARAMETER") type: Type) = this

        fun setTitleStringId(title: String) = apply { this.title = title }

        fun setMinMilliseconds(millis: Long) = apply { minMillis = millis }

        fun setMaxMilliseconds(millis: Long) = apply { maxMillis = millis }

        /** The range the pickers open on. */
        fun setCurMilliseconds(start: Long, end: Long) = apply {
            startMillis = start
            endMillis = end
        }

        fun setCallback(callback: (dialog: DateScrollerDialog, start: Long, end: Long) -> Unit) =
            apply { this.callback = callback }

        fun build() = DateScrollerDialog().also { it.builder = this }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val start = picker(builder.startMillis)
        val end = picker(builder.endMillis)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(start)
            addView(end)
        }
        return AlertDialog.Builder(context)
            .setTitle(builder.title)
            .setView(ScrollView(context).apply { addView(content) })
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val a = millisOf(start, builder.startMillis)
                val b = millisOf(end, builder.endMillis)
                builder.callback?.invoke(this, minOf(a, b), maxOf(a, b))
            }
            .create()
    }

    private fun picker(millis: Long): DatePicker {
        val picker = DatePicker(requireContext(), null, 0, android.R.style.Widget_DatePicker)
        if (builder.minMillis != Long.MIN_VALUE) picker.minDate = builder.minMillis
        if (builder.maxMillis != Long.MAX_VALUE) picker.maxDate = builder.maxMillis
        val c = Calendar.getInstance().apply { timeInMillis = millis.coerceIn(builder.minMillis, builder.maxMillis) }
        picker.updateDate(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
        return picker
    }

    /** The picked day, at the time of day of [timeOf]. */
    private fun millisOf(picker: DatePicker, timeOf: Long): Long = Calendar.getInstance().apply {
        timeInMillis = timeOf
        set(picker.year, picker.month, picker.dayOfMonth)
    }.timeInMillis
}
