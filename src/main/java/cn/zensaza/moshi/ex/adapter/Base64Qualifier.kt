/*
 * Qualifier choosing Base64 handling; its flags set whether reading decodes and writing encodes.
 */
package cn.zensaza.moshi.ex.adapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Base64Qualifier(val decode: Boolean = true, val encode: Boolean = true)
