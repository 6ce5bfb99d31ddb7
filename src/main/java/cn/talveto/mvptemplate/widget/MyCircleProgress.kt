/*
 * Draws a ring-shaped progress indicator: a full background circle with an arc on top whose length
 * is the current value's share of the maximum. The setters store a value and call invalidate, so
 * onDraw repaints from the stored fields.
 */
package cn.talveto.mvptemplate.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View

class MyCircleProgress @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
	private var _width: Float = 0.0f
	/**
	 * Progress is kept as a raw value out of _max, so 50 of 100 fills half the ring.
	 */
	private var _current: Int = 50
	private var _max: Int = 100

	private val _arcWidth: Float = 5.0f
	private val bgColor = Color.parseColor("#D2E4E9")

	private val _paint: Paint = Paint().apply {
		isAntiAlias = true
	}
	private val _rectF = RectF()
	private val _rect = Rect()

	var progressColor = 0
		set(value) {
			field = value
			invalidate()
		}


	companion object {
		private const val TAG = "MyCircleProgress"
	}


	fun setProgress(progress: Int) {
		Log.i(TAG, "当前值：$progress，最大值：$_max")

		_current = progress


		invalidate()
	}


	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// Only the measured width is kept; onDraw uses it for both centre coordinates, so the ring
		// is sized and placed as if the view were square.
		_width = measuredWidth.toFloat()
	}


	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		_paint.style = Paint.Style.STROKE
		_paint.strokeWidth = _arcWidth
		_paint.color = bgColor
		canvas.drawCircle(_width / 2, _width / 2, _width / 2 - _arcWidth, _paint)

		_paint.color = progressColor
		_rectF.set(_arcWidth, _arcWidth, _width - _arcWidth, _width - _arcWidth)
		// The arc starts at 90 degrees (straight down) and sweeps in whole degrees: 50*360/100
		// gives 180, while 1*360/7 truncates to 51.
		canvas.drawArc(_rectF, 90f, (_current * 360 / _max).toFloat(), false, _paint)


	}
}
