/*
 * Holds one alarm record as parsed by Moshi, plus a UI-only selection flag; equality and hashing
 * use alarmId alone.
 */
package cn.talveto.mvptemplate.bean.dto

import com.squareup.moshi.Json

class AlarmDto(
    var alarmCnContent: String? = null,
    var alarmCommand: Any? = null,
    var alarmEnContent: String? = null,
    var alarmId: Int? = null,
    var boxCode: String? = null,
    var createBy: String? = null,
    var createTime: String? = null,
    var isRead: String? = null,
    var remark: Any? = null,
    var searchValue: Any? = null,
    var updateBy: Any? = null,
    var updateTime: Any? = null,
) {
    /**
     * Skipped by Moshi, so after parsing it is false and it is never serialised.
     */
    @Json(ignore = true)//不解析该字段
    var voChecked : Boolean = false
    override fun hashCode(): Int {
        return alarmId?.hashCode() ?: 0
    }

    /**
     * An alarm with a null alarmId equals nothing, not even itself, although it hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is AlarmDto) {
            return false
        }
        val otherAlarmId = other.alarmId ?: return false
        return alarmId == otherAlarmId
    }

}
