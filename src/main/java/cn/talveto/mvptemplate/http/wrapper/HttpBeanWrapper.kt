/*
 * Adds a data payload to the code and msg status and converts it into a Result. On success the
 * Result carries wrapperData(), which subclasses override to replace null with a default. On
 * failure it carries the status exception. Companion factories build ready-made instances.
 */
package cn.talveto.mvptemplate.http.wrapper

/**
 * 最基本的返回值的请求bean
 */
open class HttpBeanWrapper<T> : HttpResultParent() {

    var data: T? = null

    open fun wrapperData(): T? {
        return data
    }

    /**
     * Data is read only when code equals CODE_SUCCESS (200).
     */
    fun toResult(): Result<T?> {
        return if (checkSuccess()) {
            Result.success(wrapperData())
        } else {
            Result.failure(getException())
        }
    }

    companion object {

        @JvmStatic
        fun <T : Any> generateOneResult(data: T): HttpBeanWrapper<T> {
            val result = HttpBeanWrapper<T>()
            result.data = data
            result.code = CODE_SUCCESS
            return result
        }

        @JvmStatic
        fun generateAnyResult(data: Any?): HttpBeanWrapper<Any?> {
            val result = HttpBeanWrapper<Any?>()
            result.data = data
            result.code = CODE_SUCCESS
            return result
        }

        /**
         * A null msg becomes empty, and data stays null.
         */
        @JvmStatic
        fun error(msg: String?): HttpBeanWrapper<Any?> {
            val result = HttpBeanWrapper<Any?>()
            result.code = CODE_ERROR
            result.msg = msg ?: ""
            return result
        }
    }

}
