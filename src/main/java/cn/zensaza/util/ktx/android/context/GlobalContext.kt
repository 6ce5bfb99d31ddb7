/*
 * Top-level accessors reading ContextHolder, which throws until its init has run.
 */
package cn.zensaza.util.ktx.android.context

import android.app.Application
import android.content.Context

/**
 * 用于获取全局唯一的Context
 */

val globalContext: Context
  get() = ContextHolder.me()

val application: Application
  get() = ContextHolder.me() as Application
