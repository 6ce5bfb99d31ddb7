/*
 * Page payload holding rows and a total, which defaults to 0.
 */
package cn.talveto.mvptemplate.http.wrapper

class PageBean<T> {

    var rows: ArrayList<T>? = null
    var total: Int = 0
}
