// Stand-in for the me.gujun.android.span DSL: `span { +"text"; span("coloured") { textColor = c } }`
// builds a SpannableStringBuilder whose child spans carry a ForegroundColorSpan.
package me.gujun.android.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class Span : SpannableStringBuilder() {
    /** Colour of this span's whole text; null keeps the view's own colour. */
    var textColor: Int? = null

    fun setTextColor(color: Int) {
        textColor = color
    }

    operator fun CharSequence.unaryPlus() {
        append(this)
    }

    /** Appends [text], styled by [init], to this span. */
    fun span(text: CharSequence, init: Span.() -> Unit = {}) {
        append(Span().apply { append(text) }.build(init))
    }

    internal fun build(init: Span.() -> Unit): Span {
        init()
        // A zero-length EXCLUSIVE_EXCLUSIVE span is refused by SpannableStringBuilder.
        if (length > 0) textColor?.let { setSpan(ForegroundColorSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }
}

fun span(init: Span.() -> Unit): Span = Span().build(init)
