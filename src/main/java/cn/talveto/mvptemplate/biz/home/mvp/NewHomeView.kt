package cn.talveto.mvptemplate.biz.home.mvp

import cn.talveto.arch.ui.base.BaseView
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto

interface NewHomeView : BaseView {
    fun toUnlockPage(result: BoxInfoDto)
    fun showMsgState(hasMsg: Boolean)
}
