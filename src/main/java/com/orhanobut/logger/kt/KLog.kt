package com.orhanobut.logger.kt

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.io.StringReader
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

/**
 * アプリのLogger。[Printer] を通して android.util.Log に出力する。
 */
object KLog {
    private val printer: Printer = AndroidLogPrinter()

    fun init(tag: String): Settings = printer.init(tag)

    /**
     * null も受け付ける (Intentのextraなど)。
     */
    fun e(message: String?) = printer.e(message ?: "null")

    fun e(throwable: Throwable?, message: String? = null) = printer.e(throwable, message)
}

/**
 * android.util.Log に出力する [Printer]。[init] までのタグは "KLog"。
 */
private class AndroidLogPrinter : Printer {
    private var initTag = DEFAULT_TAG
    private var current: Settings? = null
    override val settings: Settings?
        get() = current

    /**
     * [t] で指定した一回限りのタグと、その際に併せて出力する呼び出し元の段数。
     */
    private val onceTag = ThreadLocal<Pair<String, Int>?>()

    override fun init(tag: String): Settings {
        initTag = tag
        return Settings(tag).also { current = it }
    }

    override fun resetSettings() {
        current = Settings(initTag)
    }

    override fun t(tag: String, methodCount: Int): Printer {
        onceTag.set(tag to methodCount)
        return this
    }

    override fun v(message: String) = log(Log.VERBOSE, null, message, null)

    override fun d(obj: Any?) = log(Log.DEBUG, null, if (obj is Array<*>) obj.contentDeepToString() else obj.toString(), null)

    override fun i(message: String) = log(Log.INFO, null, message, null)

    override fun w(message: String) = log(Log.WARN, null, message, null)

    override fun e(message: String) = log(Log.ERROR, null, message, null)

    override fun e(throwable: Throwable?, message: String?) = log(Log.ERROR, null, message, throwable)

    override fun wtf(message: String) = log(Log.ASSERT, null, message, null)

    override fun json(json: String?) {
        val text = json?.trim()
        if (text.isNullOrEmpty()) return d("Empty/Null json content")
        val pretty = runCatching {
            when {
                text.startsWith("{") -> JSONObject(text).toString(JSON_INDENT)
                text.startsWith("[") -> JSONArray(text).toString(JSON_INDENT)
                else -> null
            }
        }.getOrNull()
        if (pretty == null) e("Invalid Json: $text") else d(pretty)
    }

    override fun xml(xml: String) {
        val pretty = runCatching {
            val transformer = TransformerFactory.newInstance().newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            StringWriter().also {
                transformer.transform(StreamSource(StringReader(xml)), StreamResult(it))
            }.toString()
        }.getOrNull()
        if (pretty == null) e("Invalid xml: $xml") else d(pretty)
    }

    override fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?) {
        val once = onceTag.get()
        onceTag.set(null)
        val settings = current
        if (settings?.logLevel == LogLevel.NONE) return
        var text = message ?: ""
        if (throwable != null) {
            text = if (text.isEmpty()) Log.getStackTraceString(throwable)
            else text + "\n" + Log.getStackTraceString(throwable)
        }
        if (once != null && once.second > 0) {
            // 呼び出し元: KLog と Printer 自身のフレームを除いた最初の数段
            Throwable().stackTrace
                .filterNot { it.className == KLog::class.java.name || it.className == AndroidLogPrinter::class.java.name }
                .take(once.second)
                .forEach { text += "\n\tat $it" }
        }
        Log.println(priority, tag ?: once?.first ?: settings?.tag ?: initTag, text.ifEmpty { "Empty/NULL log message" })
    }

    companion object {
        private const val DEFAULT_TAG = "KLog"
        private const val JSON_INDENT = 2
    }
}
