/*
 * Shows the position of one box from a find history entry on an AMap map. The entry arrives as a
 * Parcelable extra written by createIntent and read lazily into boxInfo. initData adds a marker at
 * its latitude and longitude, moves the camera there and opens the marker's info window after a
 * short delay. The MapView's lifecycle calls are forwarded by hand from the activity's onCreate,
 * onResume, onPause and onDestroy.
 */
package cn.talveto.mvptemplate.biz.find

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.FindBoxHistoryDto
import cn.talveto.mvptemplate.biz.comm.FindBoxInfoWindowAdapter
import cn.talveto.mvptemplate.biz.find.mvp.FindBoxLocationPresenter
import cn.talveto.mvptemplate.biz.find.mvp.FindBoxLocationView
import cn.talveto.mvptemplate.databinding.ActivityFindBoxLocationBinding
import cn.talveto.mvptemplate.util.MapUtil

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions

import kotlinx.coroutines.delay

@Deprecated("不再使用")
class FindBoxLocationActivity : BaseMvpActivity<FindBoxLocationPresenter>(), FindBoxLocationView {
    private val vb: ActivityFindBoxLocationBinding by lazy {
        ActivityFindBoxLocationBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Stores the dto under the key "boxInfo", the same key the boxInfo property reads back.
         */
        fun createIntent(context: Context, boxInfo: FindBoxHistoryDto): Intent =
            Intent(context, FindBoxLocationActivity::class.java)
                .putExtra("boxInfo", boxInfo)
    }

    private val boxInfo: FindBoxHistoryDto by lazy {
        // Throws if the activity was started without the extra, for example by an intent not built
        // with createIntent.
        intent.getParcelableExtra("boxInfo")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Whichever of this line or setContentView touches vb first inflates the binding, and both
        // get the same instance.
        vb.mapView.onCreate(savedInstanceState)
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initPresenter(): FindBoxLocationPresenter {
        return FindBoxLocationPresenter(this)
    }

    override fun initView() {
        setTitle(boxInfo.boxCode)
    }

    override fun initData() {
        initMap()

        val latLng = LatLng(boxInfo.latitude, boxInfo.longitude)
        val marker = vb.mapView.map.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.dot))
                .position(latLng)
        ).apply {
            // Attaches the dto to the marker, so code that only receives the marker, such as the
            // info window adapter set in initMap, can reach it.
            `object` = boxInfo
        }

        MapUtil.moveToLocation(vb.mapView, latLng)
        // show the marker's info window after a short delay
        launchSilent {
            // Waits 500 ms after the camera move is requested before opening the info window.
            delay(500)
            marker.showInfoWindow()
        }
    }

    private fun initMap() {
        MapUtil.initMap(vb.mapView)
        vb.mapView.map.setInfoWindowAdapter(FindBoxInfoWindowAdapter(this))
    }

    override fun onResume() {
        super.onResume()
        vb.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        vb.mapView.onPause()
    }

    override fun onDestroy() {
        // The map view is torn down before the base class, the reverse of the order used in
        // onCreate.
        vb.mapView.onDestroy()
        super.onDestroy()
    }

}
