package com.orhanobut.logger.kt

import android.util.Log

/**
 * 应用日志: 以 [init] 给出的 tag 写到 android.util.Log; [LogLevel.NONE] 时不输出。
 */
object KLog {
    private var settings = Settings("KLog")

    fun init(tag: String): Settings = Settings(tag).also { settings = it }

    /**
     * Takes null too (an intent extra, say).
     */
    fun e(message: String?) {
        if (settings.logLevel != LogLevel.NONE) Log.e(settings.tag, message ?: "null")
    }

    fun e(throwable: Throwable?, message: String? = null) {
        if (settings.logLevel != LogLevel.NONE) Log.e(settings.tag, message ?: "", throwable)
    }
}
