package cn.zensaza.moshi.ex.adapter

/**
 * 用于不方便自己实现JsonAdapter,又想能跟 [EnumJsonTypeAdapter] 配合使用的
 *
 */
interface EnumJsonString {
    /**
     * A null value is never matched when reading, and is written as JSON null.
     */
    val jsonValue: String?
}
