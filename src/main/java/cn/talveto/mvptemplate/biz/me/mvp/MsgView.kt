/*
 * Paging view contract that can also toggle its option type.
 */
package cn.talveto.mvptemplate.biz.me.mvp

import cn.talveto.arch.ui.base.BasePagingView

interface MsgView : BasePagingView {

    fun toggleOptionType()
}
