/*
 * Reads a String payload, returning an empty string when data is missing.
 */
package cn.talveto.mvptemplate.http.wrapper

/**
 * 用于返回值是String类型的请求
 */
class StringHttpBeanWrapper : HttpBeanWrapper<String>() {

    override fun wrapperData(): String {
        return data ?: ""
    }
}
