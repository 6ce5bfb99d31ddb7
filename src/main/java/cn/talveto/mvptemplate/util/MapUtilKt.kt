/*
 * AMap helpers that convert a Location to a LatLng and classify markers by their attached object.
 */
@file:JvmName("MapUtilKt")

package cn.talveto.mvptemplate.util

import android.location.Location
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.bean.vo.ClusterVo
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker

fun Location.getLatLng(): LatLng {
    return LatLng(this.latitude, this.longitude)
}

/**
 * A marker with no attached object also counts as a depot.
 */
fun Marker.isDepot(): Boolean {
    return !(this.`object` is ClusterVo) && !(this.`object` is BoxInfoDto)
}
