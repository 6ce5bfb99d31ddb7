/*
 * Configures AMap map views the same way: tilt and rotate gestures, the my-location button and
 * zoom controls are turned off. initMapWithLocation also switches on the location layer with its
 * style and listener, and moveToLocation animates the camera to a point.
 */
package cn.talveto.mvptemplate.util

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle

object MapUtil {
    fun initMapWithLocation(mapView: MapView, locationListener: AMap.OnMyLocationChangeListener) {
        val map = mapView.map
        map.uiSettings.isTiltGesturesEnabled = false
        //myLocation
        val style = MyLocationStyle()// 初始化定位蓝点样式类
        style.myLocationType(6)// 定位蓝点展示模式
        style.interval(2000L) // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        // Listener and style are set before the location layer is enabled on the last line, so the
        // layer starts with them.
        map.setOnMyLocationChangeListener(locationListener)
        map.setMyLocationStyle(style)
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false
        map.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    fun initMap(mapView: MapView) {
        val map = mapView.map
        map.uiSettings.isTiltGesturesEnabled = false //倾斜手势
        map.uiSettings.isMyLocationButtonEnabled = false //去除定位
        map.uiSettings.isZoomControlsEnabled = false //去除放大缩小按钮
        map.uiSettings.isRotateGesturesEnabled = false //禁止旋转手势
    }

    fun moveToLocation(mapView: MapView, target: LatLng, zoomLevel: Float = 12f) {
        val map = mapView.map
        // The camera points at target with the given zoom (12 by default), zero tilt and zero
        // bearing, undoing any earlier rotation or tilt of the view.
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    target, zoomLevel, 0f, 0f
                )
            )
        )
    }
}
