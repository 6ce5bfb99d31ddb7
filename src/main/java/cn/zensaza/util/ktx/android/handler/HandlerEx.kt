package cn.zensaza.util.ktx.android.handler

import android.os.Handler
import android.os.Looper

/**
 * 主线程Handler
 */
val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
