package cn.zensaza.moshi.ex

import com.squareup.moshi.JsonAdapter

/**
 * The shared Moshi's adapter for this class.
 */
fun <T> Class<T>.toAdapter(): JsonAdapter<T> = getMoshiInstances().adapter(this)

/**
 * Parses [json] as this class; malformed JSON throws, the JSON literal null gives null.
 */
fun <T> Class<T>.fromJson(json: String): T? = toAdapter().fromJson(json)

fun <T> String.toClass(clazz: Class<T>): T? = clazz.fromJson(this)
