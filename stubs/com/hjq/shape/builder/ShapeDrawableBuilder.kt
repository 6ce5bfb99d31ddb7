// Stand-in for com.hjq.shape.builder.ShapeDrawableBuilder: builds a view's background from a solid
// colour (GradientDrawable) with an optional shadow ring of the given size around it.
package com.hjq.shape.builder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = Color.TRANSPARENT
    private var shadowSize = 0
    private val shadowColor = 0x33000000

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setShadowSize(size: Int) = apply { shadowSize = size }

    /** Builds the background and sets it on the view. */
    fun buildBackgroundDrawable(): Drawable {
        val solid = GradientDrawable().apply { setColor(solidColor) }
        val background = if (shadowSize <= 0) solid else {
            val shadow = GradientDrawable().apply { setColor(shadowColor) }
            LayerDrawable(arrayOf(shadow, solid)).apply {
                setLayerInset(1, shadowSize, shadowSize, shadowSize, shadowSize)
            }
        }
        view.background = background
        return background
    }
}
