package cn.talveto.mvptemplate.biz.box.mvp

import cn.talveto.arch.ui.base.BaseView

/**
 * View contract that adds lock-state updates to BaseView.
 */
interface DeviceInfoView : BaseView {
    fun changeLockState(locked: Boolean)
}
