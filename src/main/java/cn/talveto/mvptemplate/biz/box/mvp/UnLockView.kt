/*
 * Declares the two callbacks the unlock presenter uses: box readings, either possibly null, and
 * the unlock button state.
 */
package cn.talveto.mvptemplate.biz.box.mvp

import cn.talveto.arch.ui.base.BaseView
import cn.talveto.mvptemplate.bean.dto.BoxCommandResponseDto
import cn.talveto.mvptemplate.biz.box.UnLockActivity

interface UnLockView : BaseView {

    fun showBoxInfo(tempInfo: BoxCommandResponseDto?, batteryInfo: String?)

    fun setUnLockBtnStatus(state: UnLockActivity.UnLockState)
}
