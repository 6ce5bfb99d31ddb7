/*
 * Fans one focus callback out to any number of listeners. They are called in the order they were
 * added. The LinkedHashSet keeps a single entry when the same listener is added twice.
 */
package cn.zensaza.util.ktx.android.view.input

import android.view.View

import java.util.LinkedHashSet

/**
 * 可以添加多个焦点变化的监听
 */
class FocusChangeListenerContainer : View.OnFocusChangeListener {
    private val listeners = LinkedHashSet<View.OnFocusChangeListener>()

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        listeners.forEach { it.onFocusChange(v, hasFocus) }
    }

    /**
     * 添加一个焦点变化的监听
     */
    fun add(listener: View.OnFocusChangeListener) {
        listeners.add(listener)
    }

    /**
     * 移除一个焦点变化的监听
     */
    fun remove(listener: View.OnFocusChangeListener) {
        listeners.remove(listener)
    }

    /**
     * 是否是空
     */
    fun isEmpty() = listeners.isEmpty()

}
