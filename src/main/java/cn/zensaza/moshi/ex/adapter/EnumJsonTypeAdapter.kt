/*
 * Reads and writes enums that implement EnumJsonInt or EnumJsonString through their jsonValue
 * instead of their constant names. The factory accepts only such enum types. The adapter decides
 * once, from the class, whether the JSON form is an int or a string, and reading scans the enum
 * constants for a matching jsonValue.
 */
package cn.zensaza.moshi.ex.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class EnumJsonTypeAdapter(private val type: Class<*>, private val moshi: Moshi) :
    JsonAdapter<Any>() {
    /**
     * This check decides the form, so an enum that implements both interfaces uses the int form.
     */
    private val isInt = EnumJsonInt::class.java.isAssignableFrom(type)

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            return null
        }

        val obj = if (isInt) {
            reader.nextInt()
        } else {
            reader.nextString()
        }


        val enumConstants = type.enumConstants

        return if (isInt) {
            // An unmatched value yields null rather than an error; for example, 3 reads as null
            // when no constant has jsonValue 3.
            enumConstants.filterIsInstance<EnumJsonInt>().find { it.jsonValue == obj }
        } else {
            enumConstants.filterIsInstance<EnumJsonString>().find { it.jsonValue == obj }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Any?) {
        if (isInt) {
            writer.value((value as? EnumJsonInt)?.jsonValue)
        } else {
            writer.value((value as? EnumJsonString)?.jsonValue)
        }
    }

    companion object {
        val FACTORY: Factory by lazy {
            Factory { type, annotations, moshi ->
                val rawType = Types.getRawType(type)
                if (rawType.isEnum && (EnumJsonInt::class.java.isAssignableFrom(rawType) || EnumJsonString::class.java.isAssignableFrom(
                        rawType
                    ))
                ) {
                    EnumJsonTypeAdapter(rawType, moshi)
                } else {
                    null
                }
            }
        }

    }
}
