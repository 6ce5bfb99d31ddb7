/*
 * Data class for a box command result; every field is nullable with a null default, and only
 * logValue is mutable.
 */
package cn.talveto.mvptemplate.bean.dto

data class BoxCommandResponseDto(val logId: String? = null,val deviceCode: String? = null,val logCommand: String? = null,var logValue: String? = null,val recordId: String? =null,val createBy:String? =null,val createTime: String? = null,val updateBy: String? =null, val updateTime: String? =null
    ,val maxTem:String? = null, val minTem:String? = null
)
