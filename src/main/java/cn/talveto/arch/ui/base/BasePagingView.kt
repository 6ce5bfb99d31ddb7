/*
 * Callbacks a paging presenter uses to report load outcomes and data changes.
 */
package cn.talveto.arch.ui.base

interface BasePagingView: BaseView {
    fun onRefreshFinish(success: Boolean = true)

    fun onLoadMoreFinish(success: Boolean = true)

    fun onLoadMoreNoMore()

    fun onPagingDataChanged()
}
