/*
 * Shows one box on an AMap map view and offers unlock, battery, humidity and temperature actions
 * through DeviceInfoPresenter. The box and a read-only flag arrive as intent extras built by
 * createIntent. A single location client serves two purposes, and the onlyGetLocation flag decides
 * whether the next fix only places the marker or drives an unlock. The unlock path runs from a
 * permission request to startLocation, then the listener, then doUnLock, which passes the serial
 * port manager and a "longitude,latitude" string to the presenter. onDestroy releases the serial
 * port, the location client and the map view.
 */
package cn.talveto.mvptemplate.biz.box

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.box.mvp.DeviceInfoPresenter
import cn.talveto.mvptemplate.biz.box.mvp.DeviceInfoView
import cn.talveto.mvptemplate.databinding.ActivityBoxInfoBinding
import cn.talveto.mvptemplate.util.MapUtil
import cn.talveto.mvptemplate.util.SerialPortManager
import cn.zensaza.util.ktx.android.permission.PermissionUtil

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

import java.math.BigDecimal
import java.math.RoundingMode

@Deprecated("不再使用")
class BoxInfoActivity : BaseMvpActivity<DeviceInfoPresenter>(), DeviceInfoView {

    companion object{
        /**
         * The extra keys "box" and "readOnly" must match the ones read by the lazy properties
         * below.
         */
        fun createIntent(context: Context,box: BoxInfoDto,readOnly:Boolean)=Intent(context,BoxInfoActivity::class.java)
            .putExtra("box",box)
            .putExtra("readOnly",readOnly)
    }
    private var myMarker: Marker? = null
    /**
     * Set to true just before a one-off fix in initData and reset by the listener, so only that
     * first fix bypasses doUnLock.
     */
    private var onlyGetLocation = false
    private val boxInfo by lazy {
        // Throws if the activity is started without a "box" extra.
        intent.getParcelableExtra<BoxInfoDto>("box")!!
    }

    private val readOnly by lazy {
        // A missing extra defaults to read-only, which hides the action buttons.
        intent.getBooleanExtra("readOnly",true)
    }

    private val locationClient by lazy {
        AMapLocationClient(applicationContext).apply {
            // a one-off fix only updates the map; otherwise the fix is used for unlocking
            setLocationListener {
                if (onlyGetLocation) {
                    onlyGetLocation = false
                    // errorCode 0 is a successful fix; a failed one-off fix is ignored without a
                    // message.
                    if (it.errorCode == 0) {
                        refreshLocation(it.latitude, it.longitude)
                    }
                } else {
                    doUnLock(it)
                }
            }
            val option = AMapLocationClientOption()
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            option.isOnceLocationLatest = true
            option.isMockEnable = false
            // HTTP timeout of 10 * 1000 ms, which is 10 seconds.
            option.httpTimeOut = 10 * 1000L
            setLocationOption(option)
        }
    }

    private val vb :ActivityBoxInfoBinding by lazy {
        ActivityBoxInfoBinding.inflate(layoutInflater)
    }

    private val serialPortManager :SerialPortManager by lazy {
        // Created on first access, which is the first unlock or, failing that, the release call in
        // onDestroy.
        SerialPortManager(this,coroutineScope, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs its onCreate with the saved state before the map is used in initData.
        vb.mapView.onCreate(savedInstanceState)
    }
    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initPresenter(): DeviceInfoPresenter {
        return DeviceInfoPresenter(this)
    }

    override fun initView() {
        title = boxInfo.boxCode
        vb.btUnlock.setOnClickListener(this)
        vb.btBattery.setOnClickListener(this)
        vb.btHumidity.setOnClickListener(this)
        vb.btTemp.setOnClickListener(this)

        // Temperature stays available in read-only mode; only the unlock, battery and humidity
        // buttons are hidden.
        if(readOnly){
            vb.btUnlock.visibility = View.GONE
            vb.btBattery.visibility = View.GONE
            vb.btHumidity.visibility = View.GONE
        }
    }



    override fun initData() {
        initMap()
        // A box with no stored coordinates is located from the device, but only in editable mode,
        // where the lock state is also loaded; in read-only mode the map stays without a marker.
        if(boxInfo.latitude==null && boxInfo.longitude ==null) {
            if(!readOnly) {
                onlyGetLocation = true
                locationClient.startLocation()
                mPresenter.loadLockState(boxInfo)
            }
        } else refreshLocation(boxInfo.latitude!!,boxInfo.longitude!!)
    }


    private fun initMap(){
        MapUtil.initMap(vb.mapView)
    }

    private fun refreshLocation(latitude :Double,longitude:Double){
        // Removes the previous marker so that repeated fixes leave only one marker on the map.
        myMarker?.remove()
        myMarker = null
        val latLng = LatLng(latitude,longitude)
        MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.dot_shadow)).position(latLng).run {
        myMarker = vb.mapView.map.addMarker(this)
        }
        MapUtil.moveToLocation(vb.mapView,latLng)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            vb.btUnlock -> {
                PermissionUtil.reqPermission(this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )) {
                    // Runs only after the permissions are granted; if the initial one-off fix is
                    // still pending, the next fix is consumed by the map refresh instead of
                    // unlocking.
                    locationClient.startLocation()
                }
            }
            vb.btBattery -> mPresenter.loadBattery(boxInfo)
            vb.btHumidity -> mPresenter.loadHumidity(boxInfo)
            vb.btTemp -> mPresenter.loadTemp(boxInfo)
        }
    }

    private fun doUnLock(aMapLocation: AMapLocation) {
        // Stops updates first so that later fixes cannot trigger another unlock.
        locationClient.stopLocation()
        if (aMapLocation.errorCode == 0) {

            refreshLocation(aMapLocation.latitude, aMapLocation.longitude)
            // Each coordinate is rounded HALF_UP to 6 decimals from its string form, with
            // longitude first. For example, longitude 121.4737021 and latitude 31.2303904 give
            // "121.473702,31.230390".
            mPresenter.unlock(boxInfo,serialPortManager,BigDecimal(aMapLocation.longitude.toString()).setScale(6, RoundingMode.HALF_UP).toString() +",${
            BigDecimal(aMapLocation.latitude.toString()).setScale(6, RoundingMode.HALF_UP)}")
        } else showLong(R.string.location_fail)
    }

    override fun changeLockState(locked: Boolean) {
    vb.btUnlock.text = if(locked) "开锁" else "已开锁"
        // Once the box reports unlocked the button is disabled, and nothing in this class enables
        // it again.
        if(!locked) vb.btUnlock.isEnabled = false
    }

    override fun onDestroy() {
        // Releases resources before super.onDestroy, with the location client stopped before it is
        // destroyed.
        serialPortManager.release()
        locationClient.stopLocation()
        locationClient.onDestroy()
        vb.mapView.onDestroy()
        super.onDestroy()
    }
}
