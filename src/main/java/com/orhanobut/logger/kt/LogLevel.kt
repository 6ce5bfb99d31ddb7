package com.orhanobut.logger.kt

/**
 * Log情報の表示段階を設定する。
 */
enum class LogLevel {
    /**
     * すべての情報をログに出力する。
     */
    FULL,

    /**
     * 情報をログに出力しない。
     */
    NONE
}
