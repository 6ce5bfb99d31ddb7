/*
 * Paging view contract for the find screen, plus the send-result dialog.
 */
package cn.talveto.mvptemplate.biz.find.mvp

import cn.talveto.arch.ui.base.BasePagingView

interface FindBoxView : BasePagingView {
    fun showSendResultDialog(result: Int)
}
