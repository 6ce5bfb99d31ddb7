/*
 * Drives the home map: loadData fetches the company with its nearby boxes, saves the company info,
 * then has the view center the camera, draw a radius circle and depot marker and plot one marker
 * per box. boxData keeps the plotted boxes, and each marker carries its box as its object so
 * searches can find it again. searchDevice and checkDeviceExist both look up one box by key.
 */
package cn.talveto.mvptemplate.biz.home.mvp

import android.graphics.Color
import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.dto.NearbyBoxDto
import cn.talveto.mvptemplate.bean.po.CompanyInfoPo
import cn.talveto.mvptemplate.constants.BizConfig
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import cn.talveto.mvptemplate.manager.UserInfoManager
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class HomePresenter(view: HomeView) : BasePresenterImp<HomeView>(view) {

    /**
     * Boxes plotted on the map; searchDevice checks membership here with equals to decide whether
     * a new marker is needed.
     */
    val boxData: MutableList<BoxInfoDto> = ArrayList()

    private val isDepot by lazy { UserInfoManager.isDepot() }

    fun loadData() {
        loadDeviceData()
    }

    private fun loadDeviceData() = launch {
        // The !! throws if the payload is missing, so nothing is saved or drawn for that load.
        val data = HttpUtil.apiService.getNearbyDevices().requireSuccess().wrapperData()!!
        // A null boxCount is stored as 0.
        UserInfoManager.saveCompanyInfo(
            CompanyInfoPo(data.sName, data.latitude, data.longitude, data.boxCount ?: 0)
        )

        val companyLatLng = LatLng(data.latitude, data.longitude)
        //移动视图到公司位置
        mView?.moveCamera(companyLatLng, 13f)

        //添加圆圈
        mView?.addCircle(
            CircleOptions()
                .center(companyLatLng)
                .radius(BizConfig.ADDRESS_SCOPE)
                .fillColor(Color.argb(50, 102, 121, 160))
                .strokeWidth(0f)
        )

        // 添加标记
        mView?.addMarker(
            MarkerOptions().position(companyLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.depot))
                .anchor(0.5f, 0.5f)
        )

        //附近设备
        boxData.clear()
        boxData.addAll(data.boxDeviceList ?: emptyList())
        // Markers are built in boxData order, so index i of the returned list maps back to
        // boxData[i]; a box with a null coordinate throws here.
        boxData.map {
            MarkerOptions().position(
                LatLng(it.latitude!!, it.longitude!!)
            )
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.dot_small))
        }.run {
            val newMarks = mView?.addMarkers(this)
            // Tagging each marker with its box lets searchDevice later find it by comparing
            // marker.object.
            newMarks?.forEachIndexed { i, marker ->
                marker.`object` = boxData[i]
            }
        }
    }


    fun searchDevice(searchKey: String) {
        // Blank or whitespace-only keys are rejected before any request is made.
        if (searchKey.isBlank()) {
            mView?.showShort("请输入箱子编号")
            return
        }

        launch {
            val box = HttpUtil.apiService.searchBox(searchKey).requireSuccess().wrapperData()
            if (box == null) {
                mView?.showShort("未查询到箱子")
                return@launch
            }
            // A box not yet plotted is appended to boxData and gets a new marker with its info
            // window open; a known box only moves the camera and reopens the existing marker's
            // window.
            if (!boxData.contains(box)) {
                boxData.add(box)
                mView?.moveCamera(LatLng(box.latitude!!, box.longitude!!))
                // Suspends for 300 ms between the camera move and the marker work without blocking
                // the thread.
                delay(300)
                val newMarks = mView?.addMarkers(
                    listOf(
                        MarkerOptions().position(
                            LatLng(
                                box.latitude!!,
                                box.longitude!!
                            )
                        )
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.dot_small))
                    )
                )

                newMarks?.forEach {
                    it.`object` = box
                    it.showInfoWindow()
                }
                return@launch
            }
            mView?.moveCamera(LatLng(box.latitude!!, box.longitude!!))

            delay(300)
            // Only markers returned by getScreenMarks are searched; if none carries this box, no
            // info window opens.
            mView?.getScreenMarks()
                ?.firstOrNull { marker ->
                    marker.`object` == box
                }?.run {
                    this.showInfoWindow()
                }
        }

    }

    /**
     * Returns the Job so the caller can wait on or cancel the lookup; an unknown box shows a
     * message instead of opening details.
     */
    fun checkDeviceExist(originalValue: String): Job = launch {

        val box = HttpUtil.apiService.searchBox(originalValue).requireSuccess().wrapperData()
        if (box == null) {
            mView?.showShort("箱子不存在")
            return@launch
        }
        mView?.toDeviceDetail(box)
    }

}
