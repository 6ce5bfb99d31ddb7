/*
 * RecyclerView meant to sit inside other scrolling layouts: it turns off nested scrolling and
 * overscroll and caps its measured height at a fraction of the screen height from the
 * max_parent_height attribute, growing to full content height when no positive fraction is set.
 */
package cn.talveto.mvptemplate.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import cn.talveto.mvptemplate.R
import cn.zensaza.util.ktx.android.screen.getScreenSize
import kotlin.math.min

class InnerRecycleView : RecyclerView {
    /**
     * 最大高度占总屏高比
     */
    private var max_percent_height = 0F


    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.InnerRecycleView)
        // Defaults to -1 when the attribute is absent, which takes the uncapped path; the other
        // constructors leave it at 0 with the same effect.
        max_percent_height = a.getFloat(R.styleable.InnerRecycleView_max_parent_height, -1F)
        a.recycle()
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // Runs after the superclass constructor, so it replaces any layout manager set up from
        // XML.
        layoutManager = FullyGridLayoutManager(context, 2)
        // 取消嵌套滚动
        isNestedScrollingEnabled = false
        // 取消滚动越界效果
        overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * 按最大高度占比限制测量高度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 精确模式,直接测量
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // 如果没有设定最大高度,则将高度最大化
        if (max_percent_height <= 0) {
            // MAX_VALUE shr 2 still fits the size bits of a MeasureSpec, so AT_MOST with it lets
            // the content take its full height.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST
                )
            )
        } else {
            // Example: a 2000 px screen with 0.4 gives a cap of 800; if the parent allows 1200 and
            // the content needs 1000, the view ends up 800 tall.
            val max_parent_height = (getScreenSize().y * this@InnerRecycleView.max_percent_height).toInt()
            // When the parent allows at least the cap, or sets no bound (a scroll container),
            // measure normally and then clip the height to the cap.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || max_parent_height <= MeasureSpec.getSize(heightMeasureSpec)) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                setMeasuredDimension(
                    measuredWidth,
                    min(max_parent_height, measuredHeight)
                )
            } else {
                // Here the parent's bound is below the cap, and the list is measured as in the
                // uncapped case.
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                        Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST
                    )
                )
            }
        }
    }
}
