package com.orhanobut.logger.kt

/**
 * Logger settings: the default tag and how much is printed.
 */
class Settings(var tag: String) {
    /**
     * Nothing is printed at [LogLevel.NONE].
     */
    var logLevel: LogLevel = LogLevel.FULL
}
