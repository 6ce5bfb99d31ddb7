package cn.talveto.mvptemplate.biz.loop.mvp

import cn.talveto.arch.ui.base.BasePagingView
import cn.talveto.mvptemplate.bean.dto.BoxCommandResponseDto

/**
 * 回环箱列表
 */
interface SmartLoopListView : BasePagingView {

    /**
     * 展示震动值
     * @deprecated 不再使用
     */
    @Deprecated("不再使用")
    fun showShakeDialog(ret: List<BoxCommandResponseDto>)
}
