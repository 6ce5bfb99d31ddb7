/*
 * Entry points that install the amount input watcher, or set text that the watcher lets through
 * once.
 */
package cn.zensaza.util.ktx.android.view.input

import android.widget.EditText

import cn.zensaza.util.ktx.android.R

/**
 * 设置这个编辑框为金额输入框
 *
 * @param prefix 整数部分最多位数
 * @param suffix 小数部分最多位数
 */
fun EditText.setDecimalStyle(prefix: Int = 7, suffix: Int = 2) {
    DecimalInputTextWatcher.attach(this, prefix, suffix)
}

/**
 * 跳过[setDecimalStyle]中的输入控制
 */
fun EditText.setTextSkipDecimalInputFilter(text: String) {
    // The tag must be set before setText, because the watcher reads and clears it during that
    // call.
    this.setTag(R.id.edit_text_decimal_input_filter_skip, true)
    this.setText(text)
}
