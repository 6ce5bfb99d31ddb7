/*
 * Returns a new ArrayList copy of the payload with null entries dropped, and an empty list when
 * data is missing.
 */
package cn.talveto.mvptemplate.http.wrapper

/**
 * 用于返回值中含有list类型的请求 已对null项进行过滤，不用担心null异常
 */
class ListHttpBeanWrapper<T> : HttpBeanWrapper<ArrayList<T>>() {

    override fun wrapperData(): ArrayList<T> {
        val retList = ArrayList<T>()
        retList.addAll(data?.filterNotNull() ?: emptyList())
        return retList
    }

}
