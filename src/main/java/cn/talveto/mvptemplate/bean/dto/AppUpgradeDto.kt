/*
 * Upgrade info for the app; the JSON key isUpdate fills isForce.
 */
package cn.talveto.mvptemplate.bean.dto

import com.squareup.moshi.Json

class AppUpgradeDto (
    val apkVersion: String,
    val apkUrl: String,
    val updateRemark: String? = null,
    @Json(name = "isUpdate") val isForce: Boolean
)
