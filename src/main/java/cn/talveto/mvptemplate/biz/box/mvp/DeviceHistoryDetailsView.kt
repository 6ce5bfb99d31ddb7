/*
 * Callbacks through which the presenter hands ready-built line, camera and marker options to the
 * map screen, line and camera first, then markers.
 */
package cn.talveto.mvptemplate.biz.box.mvp

import cn.talveto.arch.ui.base.BaseView

import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions

interface DeviceHistoryDetailsView : BaseView {
    fun addAndShowLine(lineOptions: PolylineOptions, cameraUpdate: CameraUpdate)
    fun addStartAndEndMarker(startMarkerOptions: MarkerOptions, endMarkerOptions: MarkerOptions)
}
