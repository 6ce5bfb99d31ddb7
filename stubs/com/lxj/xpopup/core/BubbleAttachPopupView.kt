// Stand-in for com.lxj.xpopup.core.BubbleAttachPopupView: a popup (android.widget.PopupWindow)
// shown below the builder's anchor view, holding the subclass's layout in a bubble (rounded box with
// an arrow pointing up) of a given colour and shadow.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils

abstract class BubbleAttachPopupView(context: Context) : FrameLayout(context) {

    /** What XPopup.Builder set for this popup. */
    class Options {
        var centerHorizontal = false
        var destroyOnDismiss = false
        var atView: View? = null
        var position = PopupPosition.Bottom
        var shadowBg = true
        var offsetX = 0
    }

    internal var options = Options()

    /** Holds the layout of [getImplLayoutId] as its first child. */
    val bubbleContainer = BubbleLayout(context)
    private var window: PopupWindow? = null
    private var created = false

    init {
        addView(bubbleContainer, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    protected abstract fun getImplLayoutId(): Int

    /** Runs once, after the layout of [getImplLayoutId] is inflated into [bubbleContainer]. */
    protected open fun onCreate() {}

    /**
     * These three setters return Unit in this stub, while the library's setters return the popup
     * so that calls can be chained.
     */
    fun setBubbleBgColor(color: Int) = bubbleContainer.run { bgColor = color; invalidate() }

    fun setBubbleShadowSize(size: Int) = bubbleContainer.run { shadowSize = size; updatePadding() }

    fun setBubbleShadowColor(color: Int) = bubbleContainer.run { shadowColor = color; invalidate() }

    fun show(): BubbleAttachPopupView {
        val anchor = checkNotNull(options.atView) { "XPopup.Builder.atView() is required" }
        if (!created) {
            created = true
            LayoutInflater.from(context).inflate(getImplLayoutId(), bubbleContainer, true)
            onCreate()
        }
        val popup = window ?: PopupWindow(this, WRAP_CONTENT, WRAP_CONTENT, true).also {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setOnDismissListener { onDismissed() }
            window = it
        }
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val x = options.offsetX + if (options.centerHorizontal) (anchor.width - measuredWidth) / 2 else 0
        when (options.position) {
            PopupPosition.Bottom -> popup.showAsDropDown(anchor, x, 0)
        }
        if (options.shadowBg) dimBehind(popup)
        return this
    }

    fun dismiss() {
        window?.dismiss()
    }

    private fun onDismissed() {
        if (!options.destroyOnDismiss) return
        window = null
        created = false
        bubbleContainer.removeAllViews()
    }

    private fun dimBehind(popup: PopupWindow) {
        val root = popup.contentView.rootView
        val params = root.layoutParams as? WindowManager.LayoutParams ?: return
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.5f
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(root, params)
    }

    /** Draws the bubble behind its child: arrow on top, [arrowOffset] px right of the centre. */
    class BubbleLayout(context: Context) : FrameLayout(context) {
        var arrowOffset = 0
            set(value) {
                field = value
                invalidate()
            }
        internal var bgColor = Color.WHITE
        internal var shadowSize = 0
        internal var shadowColor = Color.GRAY
        private val arrowSize = XPopupUtils.dp2px(context, 8f).toFloat()
        private val radius = XPopupUtils.dp2px(context, 4f).toFloat()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_SOFTWARE, null) // needed for the shadow layer
            updatePadding()
        }

        internal fun updatePadding() {
            setPadding(shadowSize, shadowSize + arrowSize.toInt(), shadowSize, shadowSize)
        }

        override fun onDraw(canvas: Canvas) {
            val s = shadowSize.toFloat()
            val top = s + arrowSize
            val min = s + radius + arrowSize
            val arrowX = (width / 2f + arrowOffset).coerceIn(min, maxOf(min, width - min))
            path.reset()
            path.addRoundRect(RectF(s, top, width - s, height - s), radius, radius, Path.Direction.CW)
            path.moveTo(arrowX - arrowSize, top)
            path.lineTo(arrowX, top - arrowSize)
            path.lineTo(arrowX + arrowSize, top)
            path.close()
            paint.color = bgColor
            if (shadowSize > 0) paint.setShadowLayer(s, 0f, 0f, shadowColor) else paint.clearShadowLayer()
            canvas.drawPath(path, paint)
        }
    }
}
