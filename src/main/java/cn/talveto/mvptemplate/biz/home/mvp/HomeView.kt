/*
 * Map-screen contract that HomePresenter calls to move the camera, draw circles and markers, read
 * back markers on screen and open a box's detail page.
 */
package cn.talveto.mvptemplate.biz.home.mvp

import cn.talveto.arch.ui.base.BaseView
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

interface HomeView : BaseView {

    fun addMarker(markerOptions: MarkerOptions): Marker

    fun addMarkers(markerOptions: List<MarkerOptions>): List<Marker>
    fun addCircle(circle: CircleOptions): Circle

    /**
     * Callers that omit zoomLevel get 12.
     */
    fun moveCamera(latLng: LatLng, zoomLevel: Float = 12f)

    fun getScreenMarks(): List<Marker>

    fun toDeviceDetail(result: BoxInfoDto)


}
