/*
 * Adds a callback telling the depot view which keyword was searched.
 */
package cn.talveto.mvptemplate.biz.transport.mvp

import cn.talveto.arch.ui.base.BasePagingView

interface DepotTransportMonitorView : BasePagingView {
    fun setSearched(keyword: String)

}
