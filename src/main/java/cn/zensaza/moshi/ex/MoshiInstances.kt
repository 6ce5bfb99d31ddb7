package cn.zensaza.moshi.ex

import cn.zensaza.moshi.ex.adapter.Base64QualifierAdapter
import cn.zensaza.moshi.ex.adapter.EnumJsonTypeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The shared Moshi. Kotlin reflection goes last, so adapters added later through newBuilder() (see
 * MoshiInitializer) are asked before it.
 */
@Volatile
private var defaultMoshi: Moshi = Moshi.Builder()
    .add(EnumJsonTypeAdapter.FACTORY)
    .add(Base64QualifierAdapter.FACTORY)
    .addLast(KotlinJsonAdapterFactory())
    .build()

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
