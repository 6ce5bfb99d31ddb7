/*
 * Shows a bottom-docked dialog that plots a list of dated integer values as a smoothed line chart.
 * onCreate inflates the layout, sizes the window, wires the close button and title, then passes
 * the binding to setupChart. setupChart turns each item into a chart point whose x is its list
 * index, so the axis formatter, the selection listener and MyMarkView all look the date back up in
 * data by that index. Tapping a point writes its value and full timestamp into text views under
 * the chart.
 */
package cn.talveto.mvptemplate.biz.box.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.databinding.BoxAttrLineChartDialogBinding
import cn.talveto.mvptemplate.databinding.LineChartMarkerBinding
import cn.zensaza.util.ktx.comm.date.format
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import me.gujun.android.span.span
import java.util.Date

/**
 * The order of data sets the x positions, and the same list is read later by the label formatter
 * and the selection listener.
 */
class BoxAttrLineChartDialog(
    context: Context,
    private val title: String,
    private val data: List<BoxAttrLineChartVo>,
) : Dialog(context, R.style.OptionDialog) {
    /**
     * One plotted point: date feeds the axis and detail labels, value is the y coordinate.
     */
    class BoxAttrLineChartVo(
        val date: Date,
        val value: Int,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = BoxAttrLineChartDialogBinding.inflate(layoutInflater)
        setContentView(vb.root)
        window?.setGravity(Gravity.BOTTOM)
        /**
         * The window spans the full screen width and is only as tall as its content.
         */
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        vb.ivClose.setOnClickListener { dismiss() }
        vb.tvTitle.text = title
        setupChart(vb, vb.lineChart)
    }

    private fun setupChart(vb: BoxAttrLineChartDialogBinding, lineChart: LineChart) {
        lineChart.description.isEnabled = false
        lineChart.setNoDataText("暂无数据")
        lineChart.setNoDataTextColor(Color.BLUE)
        lineChart.setDrawGridBackground(false)
        lineChart.setDrawBorders(false)
        lineChart.borderColor = Color.parseColor("#e5e5e5")
        lineChart.axisRight.isEnabled = false
        lineChart.xAxis.setDrawGridLines(false)
        lineChart.axisLeft.axisLineColor = Color.TRANSPARENT
        lineChart.axisLeft.setDrawZeroLine(false)
        // With vertical scaling off, pinch zoom can only stretch the time axis.
        lineChart.isScaleYEnabled = false
        lineChart.legend.isEnabled = false
        val xAxis = lineChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f // 设置刻度间隔为1
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // value is an entry index; for example, 2.0 shows the HH:mm of data[2]. An index
                // outside data (the widened range of a single item) shows no label.
                return data.getOrNull(value.toInt())?.date?.format("HH:mm") ?: ""
            }
        }
        xAxis.labelRotationAngle = -45f
        // X is the list index rather than a time, so points are evenly spaced however far apart
        // their dates are; three items land at x 0, 1 and 2.
        val list = data.mapIndexed { i, vo -> Entry(i.toFloat(), vo.value.toFloat()) }
        val dataSet = LineDataSet(list, "")
        // Labels drawn above the points show whole numbers, so 37.0 prints as "37".
        dataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }
        dataSet.valueTextSize = 14f
        dataSet.color = Color.parseColor("#5768FB")
        dataSet.lineWidth = 3f
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineChart.data = LineData(dataSet)

        // Selecting a point converts e.x back into a list index to find its date, and shows e.y as
        // an integer.
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null) return
                vb.tvValue.text = span {
                    +"数值："
                    span(e.y.toInt().toString()) {
                        textColor = context.resources.getColor(R.color.tv_black)
                    }
                }
                vb.tvDate.text = span {
                    +"时间："
                    span(data[e.x.toInt()].date.format("yyyy-MM-dd HH:mm.ss")) {
                        textColor = context.resources.getColor(R.color.tv_black)
                    }
                }
            }

            override fun onNothingSelected() {
                // Clearing the selection removes any marker set on the chart.
                lineChart.marker = null
            }
        })
        // 刷新图表
        lineChart.invalidate()
    }

    /**
     * Floating label for a highlighted point, using the same index lookup into data.
     */
    internal class MyMarkView(
        context: Context,
        val data: List<BoxAttrLineChartVo>,
    ) : MarkerView(context, R.layout.line_chart_marker) {
        /**
         * MarkerView inflates its layout into itself, so child 0 is that layout's root and is what
         * the binding attaches to.
         */
        private val vb = LineChartMarkerBinding.bind(getChildAt(0))

        /**
         * The text is filled in before the super call, which measures and lays out the marker, so
         * the new text's size is what gets used.
         */
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            if (e == null) return
            vb.tvNumber.text = span {
                span(e.y.toInt().toString()) {
                    textColor = resources.getColor(R.color.tv_black)
                }
            }
            // The newline splits the timestamp into a date line and a time line.
            vb.tvDate.text = span {
                +data[e.x.toInt()].date.format("yyyy-MM-dd\nHH:mm.ss")
            }
            super.refreshContent(e, highlight)
        }

        /**
         * Shifting left by half the width and up by the full height centres the marker above the
         * point; a 200 by 80 view gives an offset of (-100, -80).
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
    }
}
