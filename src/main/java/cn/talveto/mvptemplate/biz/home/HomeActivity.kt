/*
 * Runs a map home screen that requests phone and storage permissions, then location permissions,
 * and only then sets up the map and asks the presenter to load data. The presenter draws on the
 * map through the HomeView callbacks (camera moves, circles, markers) and asks to open a box's
 * detail screen. Button taps open other screens, re-centre on the last known location, or start an
 * HMS QR scan whose text goes to the presenter for a device lookup. Every lifecycle step is
 * forwarded to the MapView.
 */
package cn.talveto.mvptemplate.biz.home

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.box.BoxInfoActivity
import cn.talveto.mvptemplate.biz.comm.SmartLocationWindowAdapter
import cn.talveto.mvptemplate.biz.find.FindBoxActivity
import cn.talveto.mvptemplate.biz.home.mvp.HomePresenter
import cn.talveto.mvptemplate.biz.home.mvp.HomeView
import cn.talveto.mvptemplate.biz.loop.SmartLoopListActivity
import cn.talveto.mvptemplate.biz.me.MeActivity
import cn.talveto.mvptemplate.databinding.ActivityHomeBinding
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.talveto.mvptemplate.util.MapUtil
import cn.talveto.mvptemplate.util.getLatLng
import cn.zensaza.util.ktx.android.permission.PermissionUtil
import cn.zensaza.util.ktx.android.view.input.getTrimmedText
import com.amap.api.maps.AMap
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.orhanobut.logger.kt.KLog

@Deprecated("弃用")
class HomeActivity : BaseMvpActivity<HomePresenter>(), HomeView,
    AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener,
    AMap.OnInfoWindowClickListener {

    /**
     * Inflated on first access and reused afterwards, so every vb.mapView call refers to the same
     * view that setContentView installs.
     */
    private val vb: ActivityHomeBinding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView has to receive onCreate with the saved state; the onResume, onPause,
        // onSaveInstanceState and onDestroy overrides below complete that pairing.
        vb.mapView.onCreate(savedInstanceState);
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initPresenter(): HomePresenter {
        return HomePresenter(this)
    }

    override fun initView() {
        vb.titleWrapper.ivTitleLeft.visibility = View.GONE
        setTitle(R.string.main_title)
        vb.btScanCode.setOnClickListener(this)
        vb.ivDeviceList.setOnClickListener(this)
        vb.ivLocation.setOnClickListener(this)
        vb.ivMe.setOnClickListener(this)
        vb.ivSearchBox.setOnClickListener(this)
        // Reports the privacy notice as shown and agreed to the map SDK here in initView, before
        // initMap can run from the permission callbacks.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        // Only the IME search action is consumed (returns true); other actions return false so
        // default handling continues. The trimmed text is passed on even when empty.
        vb.etSearchDevice.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clearFocus()
                val searchStr = vb.etSearchDevice.getTrimmedText()
                mPresenter.searchDevice(searchStr)
                return@setOnEditorActionListener true
            } else return@setOnEditorActionListener false
        }
    }

    override fun initData() {
        vb.ivSearchBox.isVisible = UserInfoManager.isDepot()
        // The location request runs only inside the first grant callback, and initMap runs only
        // inside the second, so the map is never set up before both sets are granted.
        PermissionUtil.reqPermission(
            this,
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            PermissionUtil.reqPermission(this, arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )) {
                initMap()
            }
        }
    }

    fun initMap() {
        // The info-window adapter and click listener are attached before loadData, so markers the
        // presenter adds already use them.
        MapUtil.initMapWithLocation(vb.mapView, this)
        vb.mapView.map.setInfoWindowAdapter(SmartLocationWindowAdapter(this))
        vb.mapView.map.setOnInfoWindowClickListener(this);
        mPresenter.loadData()
    }
    /**
     * Stays null until the first non-null location update; while it is null, the locate button
     * shows a toast instead of moving the camera.
     */
    private var lastLocation: Location? = null

    override fun onMyLocationChange(location: Location?) {
        // Null updates are ignored, so the previous fix is kept.
        location ?: return
        this.lastLocation = location
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == vb.ivSearchBox) {
            startActivity(Intent(this, FindBoxActivity::class.java))
        } else if (v == vb.btScanCode) {
            scanDeviceCode()
        } else if(v==vb.ivDeviceList){
            startActivity(Intent(this, SmartLoopListActivity::class.java))
        } else if(v==vb.ivLocation){
            lastLocation?.let {
                MapUtil.moveToLocation(vb.mapView, it.getLatLng())
            }?:showShort("暂未获取到位置信息,请稍后")
        }else if(v==vb.ivMe){
            startActivity(Intent(this, MeActivity::class.java))
        }
    }



    /** 扫描设备二维码 */
    private fun scanDeviceCode() {
        PermissionUtil.reqPermission(this, arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
        )) {
            val options = HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                .create()
            // Request code 1000 is the value onActivityResult checks to recognise this scan's
            // result.
            ScanUtil.startScan(this, 1000, options)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without an Intent are ignored.
        if(resultCode == RESULT_OK && null != data) {
            if (requestCode == 1000) {
                // Read as a plain Parcelable and type-checked below, so an extra of any other type
                // is skipped.
                val hmsScan: Any? = data.getParcelableExtra<Parcelable>("SCAN_RESULT")
                if (hmsScan is HmsScan) {//判断是否是 HmsScan 类型的值
                    val scanResult = hmsScan.originalValue
                    KLog.e(scanResult)
                    // Blank scan text stops here and never reaches checkDeviceExist.
                    if (scanResult.isNullOrBlank()) return
                    mPresenter.checkDeviceExist(scanResult)
                }
            }
        }
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float) {
        MapUtil.moveToLocation(vb.mapView, latLng, zoomLevel)
    }

    override fun addCircle(circle: CircleOptions): Circle {
        return vb.mapView.map.addCircle(circle)
    }

    override fun addMarkers(markerOptions: List<MarkerOptions>): List<Marker> {
        // Copied into an ArrayList for AMap's addMarkers; false keeps the camera where it is
        // instead of moving it to the new markers.
        return vb.mapView.map.addMarkers(ArrayList(markerOptions), false)
    }

    override fun addMarker(markerOptions: MarkerOptions): Marker {
        return vb.mapView.map.addMarker(markerOptions)
    }

    override fun getScreenMarks(): List<Marker> {
        return vb.mapView.map.mapScreenMarkers
    }

    override fun toDeviceDetail(result: BoxInfoDto) {
        startActivity(BoxInfoActivity.createIntent(this,result,false))
    }

    override fun onMarkerClick(optMarker: Marker?): Boolean {
        // A null marker returns false so the map's default handling applies; otherwise its info
        // window is shown and the click is consumed.
        optMarker?.showInfoWindow() ?: return false
        return true
    }

    override fun onInfoWindowClick(mark: Marker?) {
        // Tapping an open info window closes it.
        mark?.hideInfoWindow()
    }

    override fun onResume() {
        super.onResume()
        vb.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        vb.mapView.onPause()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        vb.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The MapView is released before the activity's own teardown.
        vb.mapView.onDestroy();
        super.onDestroy()
    }


}
