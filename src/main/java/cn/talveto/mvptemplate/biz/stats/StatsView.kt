/*
 * Lets the presenter push loaded statistics into the screen.
 */
package cn.talveto.mvptemplate.biz.stats

import cn.talveto.arch.ui.base.BaseView
import cn.talveto.mvptemplate.bean.dto.GetStatisticsDto

interface StatsView : BaseView {
    fun showData(dto: GetStatisticsDto)
}
