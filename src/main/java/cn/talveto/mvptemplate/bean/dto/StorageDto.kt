/*
 * Mirrors ShopDto for a storage site, putting storageId first and using storage-named company,
 * group and name fields.
 */
package cn.talveto.mvptemplate.bean.dto

/**
 * Every field is mutable and nullable, so any subset may be filled.
 */
data class StorageDto(
    var storageId: String? = null,
    var address: String? = null,
    var city: String? = null,
    var contacts: String? = null,
    var contactsTel: String? = null,
    var county: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var province: String? = null,
    var storageCompany: String? = null,
    var storageGroup: String? = null,
    var storageName: String? = null,
    var userId: Int? = null
)
