/*
 * Paging view for the danger screen, adding nothing to BasePagingView.
 */
package cn.talveto.mvptemplate.biz.transport.mvp

import cn.talveto.arch.ui.base.BasePagingView

interface TransportDangerView : BasePagingView {

}
