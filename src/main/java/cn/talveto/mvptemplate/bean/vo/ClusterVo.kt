package cn.talveto.mvptemplate.bean.vo

import cn.talveto.mvptemplate.bean.dto.BoxInfoDto

import com.amap.api.maps.model.LatLng

/**
 * Never empty, since it starts with the box passed in, so boxs[0] always exists.
 */
class ClusterVo(boxInfo: BoxInfoDto) {
    val boxs: MutableList<BoxInfoDto> = arrayListOf(boxInfo)

    fun addBox(boxInfo: BoxInfoDto){
        boxs.add(boxInfo)
    }

    /**
     * Position comes from the first box and throws if its latitude or longitude is null.
     */
    val latLng :LatLng
        get() = LatLng(boxs[0].latitude!!,boxs[0].longitude!!)

    val boxCount :Int
        get() = boxs.size

    val  address :String?
        get() = boxs[0].location

    // true when a box with the same code is in this cluster
    fun contain(boxInfo: BoxInfoDto) = boxs.any { it.boxCode == boxInfo.boxCode }
}
