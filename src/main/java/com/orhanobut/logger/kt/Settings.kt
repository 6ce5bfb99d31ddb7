package com.orhanobut.logger.kt

/**
 * Loggerの設定: デフォルトのタグと出力段階。
 */
class Settings(var tag: String) {
    /**
     * [LogLevel.NONE] のとき、何も出力しない。
     */
    var logLevel: LogLevel = LogLevel.FULL
}
