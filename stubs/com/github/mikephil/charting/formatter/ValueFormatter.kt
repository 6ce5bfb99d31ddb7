// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer used only by the
// unopened BoxAttrLineChartDialog: it keeps what the dialog sets and draws nothing.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

open class ValueFormatter {
  open fun getFormattedValue(value: Float) = value.toString()
  open fun getAxisLabel(value: Float, axis: AxisBase?) = getFormattedValue(value)
}
