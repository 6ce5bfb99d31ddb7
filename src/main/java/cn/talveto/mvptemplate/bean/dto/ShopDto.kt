/*
 * Holds one shop's location, contact and ownership fields, each nullable with a null default.
 */
package cn.talveto.mvptemplate.bean.dto

/**
 * Latitude and longitude are strings here, unlike the Double coordinates in NearbyBoxDto.
 */
data class ShopDto(
    var address: String? = null,
    var city: String? = null,
    var contacts: String? = null,
    var contactsTel: String? = null,
    var county: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var province: String? = null,
    var shopCompany: String? = null,
    var shopGroup: String? = null,
    var shopId: String? = null,
    var shopName: String? = null,
    var userId: Int? = null
)
