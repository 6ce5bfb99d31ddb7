/*
 * Presenter for the temperature and battery screen. It adds nothing to its base class.
 */
package cn.talveto.mvptemplate.biz.tempbattery

import cn.talveto.arch.ui.base.BasePresenterImp

class TempOrBatteryPresenter(view: TempOrBatteryView) : BasePresenterImp<TempOrBatteryView>(view) {


}
