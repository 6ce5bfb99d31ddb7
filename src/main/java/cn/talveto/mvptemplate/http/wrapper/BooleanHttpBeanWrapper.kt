/*
 * Reads a Boolean payload, turning missing data into false.
 */
package cn.talveto.mvptemplate.http.wrapper

/**
 *  用于返回值是boolean类型的请求
 */
class BooleanHttpBeanWrapper : HttpBeanWrapper<Boolean>() {

    override fun wrapperData(): Boolean {
        return data ?: false
    }
}
