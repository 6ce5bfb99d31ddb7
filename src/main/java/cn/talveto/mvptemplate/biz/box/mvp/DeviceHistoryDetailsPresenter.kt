/*
 * Turns one history record into map drawing instructions for the view: a straight gradient line
 * from the start point to the end point, a camera update that frames both, and one marker at each
 * end. The presenter draws nothing itself; it sends the line and camera first and the markers
 * second, and skips both calls when mView is null.
 */
package cn.talveto.mvptemplate.biz.box.mvp

import android.graphics.Color

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxUserHistoryDto
import cn.zensaza.util.ktx.android.dimens.dp2px

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions

class DeviceHistoryDetailsPresenter(view: DeviceHistoryDetailsView) : BasePresenterImp<DeviceHistoryDetailsView>(view) {
    fun fillMap(history: BoxUserHistoryDto) {
        val startLatLon = history.startLatLon
        val endLatLon = history.endLatLon
        val list = arrayListOf(startLatLon, endLatLon)
        val line = PolylineOptions().addAll(list).width(dp2px(8)).useGradient(true)
            .colorValues(listOf(Color.parseColor("#4366FE"), Color.parseColor("#B47DFF"))).visible(true)
        // The bounds come from the same two points as the line, so the camera frames exactly the
        // drawn segment; the 30 dp padding is turned into whole pixels because newLatLngBounds
        // takes an Int.
        val builder = LatLngBounds.Builder()
        for (latLng in list) {
            builder.include(latLng)
        }
        val bounds = CameraUpdateFactory.newLatLngBounds(builder.build(), dp2px(30).toInt())
        mView?.addAndShowLine(line, bounds)
        val start = MarkerOptions().position(startLatLon).infoWindowEnable(false)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_dot)).anchor(0.5f, 0.5f)
        // The start icon is centred on its point (anchor 0.5, 0.5), while the end icon is anchored
        // 68% of the way down its height, so a spot below its centre marks the end location.
        val end = MarkerOptions().position(endLatLon).infoWindowEnable(false)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_red)).anchor(0.5f, 0.68f)
        mView?.addStartAndEndMarker(start, end)
    }
}
