package cn.talveto.mvptemplate.biz.loop.mvp

import cn.talveto.arch.ui.base.BaseView

/**
 * 智能回环箱 回收记录
 */
interface SmartLoopDetailsView : BaseView
