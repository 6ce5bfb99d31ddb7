/*
 * Converts qualified String properties between plain text and Base64-encoded UTF-8 text. The
 * factory accepts only String-assignable types that carry Base64Qualifier, and copies the
 * annotation's two flags into a new adapter. fromJson then decodes only when decode is set, and
 * toJson encodes only when encode is set.
 */
package cn.zensaza.moshi.ex.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.rawType
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import java.io.IOException
import java.lang.reflect.Type

/**
 * 处理 [Base64Qualifier] 标注字段的 Base64 编解码
 */
class Base64QualifierAdapter(private val encode: Boolean, private val decode: Boolean) :
    JsonAdapter<String>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): String? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var value = reader.nextString()
        //全空应该是不需要base64转换的
        if (value.isNullOrBlank()) {
            // Empty or whitespace-only strings come back unchanged, so a blank field such as ""
            // never reaches the decoder.
            return value
        }
        if (decode) {
            // Invalid Base64 throws here instead of yielding null, and the decoded bytes are read
            // as UTF-8, so "aGk=" becomes "hi".
            value = (value.decodeBase64()
                ?: throw IllegalArgumentException("Base64 decode error: $value")).utf8()
        }
        return value
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: String?) {
        // Null and blank values are both written as JSON null.
        if (value.isNullOrBlank()) {
            writer.nullValue()
            return
        }
        writer.value(if (encode) value.encodeUtf8().base64() else value)
    }

    companion object FACTORY : Factory {
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
        ): Base64QualifierAdapter? {
            //不是String类型的就不操作
            if (!String::class.java.isAssignableFrom(type.rawType)) {
                return null
            }
            val base64 = annotations.find { it is Base64Qualifier }.let { it as? Base64Qualifier }
                ?: return null
            return Base64QualifierAdapter(base64.encode, base64.decode)
        }
    }
}
