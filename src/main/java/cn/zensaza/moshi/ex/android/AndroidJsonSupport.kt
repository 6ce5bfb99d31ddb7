package cn.zensaza.moshi.ex.android

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi has no adapter for platform classes and refuses to reflect on them. Of the Android types
 * only [Uri] has a plain JSON form (its string); the app's beans carry no other Android type
 * (Parcelable beans are written through their own Kotlin properties).
 */
fun Moshi.Builder.addAndroidJsonSupport(): Moshi.Builder = add(JsonAdapter.Factory { type, annotations, _ ->
    // Uri instances are of hidden subclasses, so those are matched too (an Any field holding one)
    if (annotations.isEmpty() && Uri::class.java.isAssignableFrom(Types.getRawType(type))) {
        UriJsonAdapter.nullSafe()
    } else {
        null
    }
})

private object UriJsonAdapter : JsonAdapter<Uri>() {
    override fun fromJson(reader: JsonReader): Uri = Uri.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Uri?) {
        writer.value(value?.toString())
    }
}
