/*
 * Loads the depot's nearby box devices onto the map view and finds a searched box among the
 * markers it drew. For a depot user, loadData saves the company info, centres the camera, and
 * draws the scope circle and depot icon. It then groups the boxes by distance into clusters and
 * adds one marker per cluster. boxData and clusters are shared state: searchDevice checks boxData
 * to decide whether to add a marker, and matches markers by the ClusterVo or BoxInfoDto in their
 * object field.
 */
package cn.talveto.mvptemplate.biz.smartlocation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.drawToBitmap

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.po.CompanyInfoPo
import cn.talveto.mvptemplate.bean.vo.ClusterVo
import cn.talveto.mvptemplate.constants.BizConfig
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.zensaza.util.ktx.android.context.globalContext
import cn.zensaza.util.ktx.android.dimens.dp2px

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SmartLocationPresenter(view: SmartLocationView) : BasePresenterImp<SmartLocationView>(view) {

    /**
     * Read once, on first use, so a later change in the user's role is not seen by this presenter.
     */
    private val isDepot by lazy { UserInfoManager.isDepot() }
    internal val boxData = mutableListOf<BoxInfoDto>()
    private val clusters = mutableListOf<ClusterVo>()

    /**
     * Does nothing for users who are not a depot.
     */
    fun loadData() {
        when {
            isDepot -> loadDeviceData()   // 仓库
            else -> {}
        }
    }


    /**
     * 加载仓库周围的设备
     */
    private fun loadDeviceData(): Job = launch {
        // The !! throws if the response has no data, which ends the coroutine before anything is
        // drawn.
        val data = HttpUtil.apiService.getNearbyDevices().requireSuccess().wrapperData()!!
        UserInfoManager.saveCompanyInfo(
            CompanyInfoPo(
                data.sName,
                data.latitude,
                data.longitude,
                data.boxCount ?: 0
            )
        )
        LatLng(data.latitude, data.longitude).let { latLng ->
            mView?.moveCamera(latLng, 13F)
            //地理位置圆圈
            val circle = CircleOptions()
                .center(latLng)
                .radius(BizConfig.ADDRESS_SCOPE)
                .fillColor(Color.argb(50, 0x66, 0x79, 0xA0))
                .strokeWidth(0F)
            mView?.addCircle(circle)
            // 仓库
            mView?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.depot))
                    .anchor(0.5F, 0.5F),
            )
            boxData.clear()
            // Boxes without a location are dropped, so every clustered box has coordinates.
            boxData.addAll(data.boxDeviceList?.filter { it.latLngNullable != null } ?: emptyList())
            // Fills the clusters field; the return value is not needed because the field is read
            // directly below.
            clusterBox(boxData)
            //聚簇点
            val marker = LayoutInflater.from(globalContext)
                .inflate(R.layout.layout_cluster, null)
            // One inflated view is reused as the template for every cluster icon, and it is forced
            // to exactly 24dp square.
            val sizeSpec = View.MeasureSpec.makeMeasureSpec(24.dp2px().toInt(), View.MeasureSpec.EXACTLY)
            marker.measure(sizeSpec, sizeSpec)
            // drawToBitmap needs a laid-out view, so layout must follow measure before any bitmap
            // is drawn.
            marker.layout(0, 0, marker.measuredWidth, marker.measuredHeight)
            val tvNum = marker.findViewById<TextView>(R.id.tv_number)
            val markers = clusters.map {
                // A single box shows the small dot; for example, a cluster of 5 boxes gets a
                // bitmap of the template with "5" in it.
                if (it.boxCount < 2) {
                    MarkerOptions()
                        .position(it.latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.dot_small))
                        .anchor(0.5F, 0.5F)
                } else {
                    tvNum!!.text = it.boxCount.toString()
                    // Measured and laid out again after the text changes, so the bitmap shows the
                    // new count.
                    marker.measure(sizeSpec, sizeSpec)
                    marker.layout(0, 0, marker.measuredWidth, marker.measuredHeight)
                    val bitmap = marker.drawToBitmap()
                    MarkerOptions().position(it.latLng)
                        .anchor(0.5F, 0.5F)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                }
            }
            // map keeps the order, so markers[i] belongs to clusters[i]; each marker stores its
            // cluster so searchDevice can find it later.
            markers.forEachIndexed { index, markerOptions ->
                mView?.addMarker(markerOptions)?.let { it.`object` = clusters[index] }
            }
        }
    }

    /**
     * Single greedy pass: each box joins the first existing cluster whose latLng is under
     * LOCATION_CLUSTER_DISTANCE away (AMapUtils returns metres), or else starts a new cluster, so
     * the grouping depends on box order.
     */
    private fun clusterBox(boxes: List<BoxInfoDto>): List<ClusterVo> {
        boxes.forEach {
            if (clusters.isEmpty()) {
                clusters.add(ClusterVo(it))
            } else {
                clusters.firstOrNull { c ->
                    AMapUtils.calculateLineDistance(
                        c.latLng,
                        it.latLng
                    ) < BizConfig.LOCATION_CLUSTER_DISTANCE
                }?.also { cluster ->
                    cluster.addBox(it)
                } ?: run {
                    clusters.add(ClusterVo(it))
                }
            }
        }
        return clusters
    }

    fun searchDevice(searchKey: String) {
        if (searchKey.isBlank()) {
            mView?.showShort(R.string.hint_input_box_no)
            return
        }
        launch {
            val boxDevice =
                HttpUtil.apiService.searchBox(searchKey).requireSuccess().wrapperData()
                    ?: run {
                        mView?.showShort(R.string.no_box_matched)
                        return@launch
                    }
            if (boxDevice.latLngNullable == null) {
                mView?.showShort(R.string.box_location_not_found)
                return@launch
            }
            // A box missing from the loaded list gets its own dot marker carrying the box.
            // Otherwise, the cluster marker containing it (or the dot marker of an earlier
            // search) shows its info window.
            if (!boxData.contains(boxDevice)) {
                boxData.add(boxDevice)
                mView?.moveCamera(LatLng(boxDevice.latitude!!, boxDevice.longitude!!))
                // Gives the camera move 300 ms before the marker is added and its info window is
                // opened.
                delay(300)
                // The new marker stores the box itself, which the else branch matches on a later
                // search.
                mView?.addMarkers(
                    listOf(
                        MarkerOptions().position(LatLng(boxDevice.latitude!!, boxDevice.longitude!!))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.dot_small))
                    )
                )
                    ?.forEach {
                        it.`object` = boxDevice
                        it.showInfoWindow()
                    }
            } else {
                mView?.moveCamera(LatLng(boxDevice.latitude!!, boxDevice.longitude!!))
                delay(300)
                val cluster =
                    mView?.getScreenMarks()
                        ?.firstOrNull { (it.`object` as? ClusterVo)?.contain(boxDevice) ?: (it.`object` == boxDevice) }
                // If no visible marker matches, no info window is shown.
                cluster?.showInfoWindow()
            }
        }

    }

}
