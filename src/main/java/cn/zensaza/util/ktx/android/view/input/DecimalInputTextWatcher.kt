/*
 * Restricts an EditText to a decimal amount with at most prefix integer digits and suffix
 * fractional digits. attach installs one watcher per view, marked by a view tag, and sets the
 * keyboard type. Each change is checked against a regex and leading-zero rules. Text that fails is
 * rewritten by DecimalTextHandler and the cursor is moved. A second tag lets one setText pass
 * through unchecked.
 */
package cn.zensaza.util.ktx.android.view.input

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

import cn.zensaza.util.ktx.android.R

import kotlin.math.max

/**
 * 金额输入框输入监听
 */
class DecimalInputTextWatcher(val view: EditText, private val prefix: Int, private val suffix: Int) : TextWatcher {
    companion object {
        /**
         * 设置金额输入框的输入控制
         */
        fun attach(edit: EditText, prefix: Int = 7, suffix: Int = 2) {
            // A watcher already stored in the tag means the view is set up, so repeat calls do
            // nothing and their arguments are ignored.
            if (edit.getTag(R.id.edit_text_decimal_input_filter) != null) return
            if (suffix == 0) {
                edit.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            val watcher = DecimalInputTextWatcher(edit, prefix, suffix)
            edit.addTextChangedListener(watcher)
            edit.setTag(R.id.edit_text_decimal_input_filter, watcher)
        }
    }

    /**
     * With prefix 7 and suffix 2, "1234567.89" and "12." match the whole text, while "12345678"
     * and "1.234" do not.
     */
    private val reg = Regex("^\\d{0,$prefix}(\\.\\d{0,$suffix})?")
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) return
        // 检查是否需要跳过处理
        if (view.getTag(R.id.edit_text_decimal_input_filter_skip) == true) {
            // The flag is cleared first, so only the one change made by
            // setTextSkipDecimalInputFilter is skipped.
            view.setTag(R.id.edit_text_decimal_input_filter_skip, false)
            return
        }
        if (s.startsWith("-")) return
        // 先判断是否满足要求
        if (reg.matches(s) && !s.startsWith(".") &&
            (!(s.startsWith("0") && s.length > 1) || s.startsWith("0."))
        ) return
        // Reached for text such as "05", ".5" or "1.234"; the handler gets the edit span and the
        // current cursor to build the replacement.
        val handler = DecimalTextHandler(s.toString(), start, before, count, view.selectionStart, prefix, suffix).handle()
        // setText calls onTextChanged again with the rewritten text.
        view.setText(handler.newText)
        // The index is clamped at zero because setSelection rejects negative positions.
        view.setSelection(max(handler.cursorIndex, 0))
    }
}
