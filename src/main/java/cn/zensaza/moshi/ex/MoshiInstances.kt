package cn.zensaza.moshi.ex

import cn.zensaza.moshi.ex.adapter.Base64QualifierAdapter
import cn.zensaza.moshi.ex.adapter.EnumJsonTypeAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The shared Moshi. Kotlin reflection goes last, so adapters added later through newBuilder() (see
 * MoshiInitializer) are asked before it.
 */
@Volatile
private var defaultMoshi: Moshi = Moshi.Builder()
    .add(EnumJsonTypeAdapter.FACTORY)
    .add(Base64QualifierAdapter.FACTORY)
    .add(ArrayListJsonAdapterFactory)
    .addLast(KotlinJsonAdapterFactory())
    .build()

/**
 * Moshi reads only the collection interfaces; the app's beans declare ArrayList (PageBean.rows,
 * ListHttpBeanWrapper), read here as a List and copied.
 */
private object ArrayListJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: java.lang.reflect.Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != ArrayList::class.java) return null
        val element = Types.collectionElementType(type, Collection::class.java)
        val list = moshi.adapter<List<Any?>>(Types.newParameterizedType(List::class.java, element))
        return object : JsonAdapter<ArrayList<Any?>>() {
            override fun fromJson(reader: JsonReader) = list.fromJson(reader)?.let { ArrayList(it) }

            override fun toJson(writer: JsonWriter, value: ArrayList<Any?>?) = list.toJson(writer, value)
        }
    }
}

fun getMoshiInstances(): Moshi = defaultMoshi

/**
 * Same instance as [getMoshiInstances]; its JVM getter is renamed so it does not clash with that
 * function.
 */
val moshiInstances: Moshi
    @JvmName("moshiInstances") get() = getMoshiInstances()

/**
 * Makes this instance the shared one; later helpers and newly built clients use it.
 */
fun Moshi.setToDefault() {
    defaultMoshi = this
}
