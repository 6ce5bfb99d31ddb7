/*
 * Wraps a PageBean payload. wrapperPageRecords copies its rows into a new list without nulls, and
 * gives an empty list when the payload or its rows are missing.
 */
package cn.talveto.mvptemplate.http.wrapper

/**
 * 用于返回值是含有分页信息的请求 构造方式为 PageListHttpWrapper<UserBean> 取回时 wrapperPageRecords()
 */
class PageListHttpWrapper<T> : HttpBeanWrapper<PageBean<T>>() {

    fun wrapperPageRecords(): ArrayList<T> {
        val retList = ArrayList<T>()
        retList.addAll(wrapperData()?.rows?.filterNotNull() ?: emptyList())
        return retList
    }

    /**
     * 分页返回值中的 total，无数据时为 0
     */
    fun getTotal(): Int {
        return wrapperData()?.total ?: 0
    }
}
