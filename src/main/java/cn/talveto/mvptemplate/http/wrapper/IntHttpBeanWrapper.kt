/*
 * Reads an Int payload, returning -1 when data is missing.
 */
package cn.talveto.mvptemplate.http.wrapper

/**
 * 用于返回值是Int类型的请求
 */
class IntHttpBeanWrapper : HttpBeanWrapper<Int>() {

    override fun wrapperData(): Int {
        return data ?: -1
    }
}
