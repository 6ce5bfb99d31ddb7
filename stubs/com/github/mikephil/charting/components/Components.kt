// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer used only by the
// unopened BoxAttrLineChartDialog: it keeps what the dialog sets and draws nothing.
package com.github.mikephil.charting.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

open class ComponentBase {
  var isEnabled = true
}

open class AxisBase : ComponentBase() {
  var axisLineColor = 0
  var granularity = 0f
  var valueFormatter: ValueFormatter? = null

  fun setDrawGridLines(enabled: Boolean) {}
  fun setDrawZeroLine(enabled: Boolean) {}
}

class XAxis : AxisBase() {
  enum class XAxisPosition { BOTTOM }

  var position = XAxisPosition.BOTTOM
  var labelRotationAngle = 0f
}

/** A marker over a chart value: [layoutResource] inflated as its only child. */
open class MarkerView(context: Context, layoutResource: Int) : FrameLayout(context) {
  init {
    LayoutInflater.from(context).inflate(layoutResource, this)
  }

  /** Measures and lays the marker out to fit its content. */
  open fun refreshContent(e: Entry?, highlight: Highlight?) {
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
    layout(0, 0, measuredWidth, measuredHeight)
  }

  open fun getOffset() = MPPointF(0f, 0f)
}
