// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer used only by the
// unopened BoxAttrLineChartDialog: it keeps what the dialog sets and draws nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  View(context, attrs) {
  val description = ComponentBase()
  val legend = ComponentBase()
  val xAxis = XAxis()
  val axisLeft = AxisBase()
  val axisRight = AxisBase()
  var data: LineData? = null
  var marker: MarkerView? = null
  var borderColor = 0
  var isScaleYEnabled = true
  private var listener: OnChartValueSelectedListener? = null

  /**
   * These four setters ignore their arguments in this stub; MPAndroidChart stores the no-data text
   * and colour, grid background and border flags and uses them when drawing.
   */
  fun setNoDataText(text: String) {}
  fun setNoDataTextColor(color: Int) {}
  fun setDrawGridBackground(enabled: Boolean) {}
  fun setDrawBorders(enabled: Boolean) {}
  fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) { listener = l }
}
