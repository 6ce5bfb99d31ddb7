/*
 * Holds one named map location, its boxes and box count.
 */
package cn.talveto.mvptemplate.bean.dto

class NearbyBoxDto(val sName: String, val latitude: Double, val longitude: Double, val boxDeviceList: List<BoxInfoDto>? = null, val boxCount: Int? = 0)
