/*
 * Declares the two outcomes the customer monitor presenter can show for a searched box.
 */
package cn.talveto.mvptemplate.biz.transport.mvp

import cn.talveto.arch.ui.base.BaseView
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.dto.QueryDamageAlarmDto

interface CustomerTransportMonitorView : BaseView {

    fun showDangerView(info: BoxInfoDto, queryDamageAlarmDto: QueryDamageAlarmDto)
    fun showSafeView()

}
