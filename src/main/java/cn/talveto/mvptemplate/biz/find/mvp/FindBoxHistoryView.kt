/*
 * Paging view contract for the find history screen, with no extra members.
 */
package cn.talveto.mvptemplate.biz.find.mvp

import cn.talveto.arch.ui.base.BasePagingView

interface FindBoxHistoryView : BasePagingView {
}
