// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer used only by the
// unopened BoxAttrLineChartDialog: it keeps what the dialog sets and draws nothing.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.ValueFormatter

open class Entry(var x: Float, var y: Float)

class LineDataSet(val entries: List<Entry>, val label: String?) {
  enum class Mode { CUBIC_BEZIER }

  var valueFormatter: ValueFormatter? = null
  var valueTextSize = 0f
  var color = 0
  var lineWidth = 1f
  var mode: Mode? = null
}

class LineData(vararg val dataSets: LineDataSet)
