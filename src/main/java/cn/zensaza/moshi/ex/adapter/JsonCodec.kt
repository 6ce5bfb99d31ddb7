/*
 * Qualifier marking a field, property or type for JSON codec handling, with separate flags for
 * reading and writing.
 */
package cn.zensaza.moshi.ex.adapter

import com.squareup.moshi.JsonQualifier

/**
 * 标识字段需要处理json编解码问题
 */
@JsonQualifier
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.TYPE,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonCodec(
    val fromJson: Boolean = true,
    val toJson: Boolean = true
)
