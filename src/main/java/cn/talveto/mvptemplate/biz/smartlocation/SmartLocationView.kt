/*
 * Map operations the presenter calls on its screen: moving the camera (zoom 12 by default), adding
 * circles and markers and getting back the created objects, and listing the markers currently on
 * screen.
 */
package cn.talveto.mvptemplate.biz.smartlocation

import cn.talveto.arch.ui.base.BaseView

import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

interface SmartLocationView : BaseView {

    fun getScreenMarks(): List<Marker>

    fun moveCamera(
        latLng: LatLng,
        zoomLevel: Float = 12F,
    )

    fun addCircle(circle: CircleOptions): Circle

    fun addMarker(markerOptions: MarkerOptions): Marker

    fun addMarkers(markerOptions: List<MarkerOptions>): List<Marker>
}
