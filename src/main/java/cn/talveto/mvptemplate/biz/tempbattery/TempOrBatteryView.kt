/*
 * View contract for the temperature and battery screen. It declares nothing beyond BaseView.
 */
package cn.talveto.mvptemplate.biz.tempbattery

import cn.talveto.arch.ui.base.BaseView

interface TempOrBatteryView : BaseView {

}
