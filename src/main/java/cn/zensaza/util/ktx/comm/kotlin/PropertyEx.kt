package cn.zensaza.util.ktx.comm.kotlin

import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

/**
 * For a `by lazy` property, whether its value has been created yet; reading this never creates
 * it. A property not delegated to a [Lazy] counts as initialized.
 */
val KProperty0<*>.isInitialized: Boolean
  get() {
    isAccessible = true
    return (getDelegate() as? Lazy<*>)?.isInitialized() ?: true
  }
