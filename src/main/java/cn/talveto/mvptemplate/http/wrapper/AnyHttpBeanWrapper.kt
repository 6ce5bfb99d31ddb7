package cn.talveto.mvptemplate.http.wrapper

/**
 * 通用返回值的请求bean
 * 返回值可以为 null
 */
open class AnyHttpBeanWrapper : HttpBeanWrapper<Any?>()
