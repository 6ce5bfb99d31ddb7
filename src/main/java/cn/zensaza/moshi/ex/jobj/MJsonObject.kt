package cn.zensaza.moshi.ex.jobj

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.math.abs

/**
 * A JSON object read as is: keys in document order, values are strings, booleans, numbers (Long
 * when integral, else Double), null, nested objects (MJsonObject) and arrays (List).
 *
 * Being a Map, Moshi writes it back as a JSON object wherever it sits in an Any field.
 * It has no primary constructor on purpose: KotlinJsonAdapterFactory, which MoshiInitializer adds
 * before [addMJsonAdapter], then passes it by and the adapter below is used.
 */
class MJsonObject : LinkedHashMap<String, Any?> {
    constructor() : super()
}

private object MJsonObjectAdapter : JsonAdapter<MJsonObject>() {
    override fun fromJson(reader: JsonReader): MJsonObject? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        return readValue(reader) as? MJsonObject
            ?: throw JsonDataException("Expected a JSON object at ${reader.path}")
    }

    private fun readValue(reader: JsonReader): Any? = when (reader.peek()) {
        JsonReader.Token.BEGIN_OBJECT -> MJsonObject().apply {
            reader.beginObject()
            while (reader.hasNext()) put(reader.nextName(), readValue(reader))
            reader.endObject()
        }

        JsonReader.Token.BEGIN_ARRAY -> ArrayList<Any?>().apply {
            reader.beginArray()
            while (reader.hasNext()) add(readValue(reader))
            reader.endArray()
        }

        JsonReader.Token.NUMBER -> reader.nextDouble().let { d ->
            // 200 stays 200 when written back instead of becoming 200.0
            if (d % 1.0 == 0.0 && abs(d) <= Long.MAX_VALUE.toDouble()) d.toLong() else d
        }

        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        JsonReader.Token.NULL -> reader.nextNull<Any>()
        else -> reader.nextString()
    }

    override fun toJson(writer: JsonWriter, value: MJsonObject?) {
        writer.jsonValue(value)
    }
}

fun Moshi.Builder.addMJsonAdapter(): Moshi.Builder = add(MJsonObject::class.java, MJsonObjectAdapter)

/**
 * Parses this string as a JSON object; anything else (malformed text, an array, null) throws.
 */
fun String.toMJsonObject(): MJsonObject =
    MJsonObjectAdapter.fromJson(this) ?: throw JsonDataException("Expected a JSON object but was null")
