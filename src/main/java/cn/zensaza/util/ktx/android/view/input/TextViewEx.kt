package cn.zensaza.util.ktx.android.view.input

import android.widget.TextView

/**
 * 去掉首尾空白后的文本
 */
fun TextView.getTrimmedText(): String = text?.toString()?.trim() ?: ""

/**
 * 见 [getTrimmedText]
 */
val TextView.trimmedText: String
  @JvmName("trimmedText") get() = getTrimmedText()

/**
 * True when the text is empty or only whitespace.
 */
fun TextView.isEmpty(): Boolean = getTrimmedText().isEmpty()

fun TextView.isNotEmpty(): Boolean = !isEmpty()
