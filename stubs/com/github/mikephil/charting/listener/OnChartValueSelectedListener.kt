// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer used only by the
// unopened BoxAttrLineChartDialog: it keeps what the dialog sets and draws nothing.
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

interface OnChartValueSelectedListener {
  fun onValueSelected(e: Entry?, h: Highlight?)
  fun onNothingSelected()
}
