/*
 * Holds statistics counts as strings and an optional list of send counts.
 */
package cn.talveto.mvptemplate.bean.dto

class GetStatisticsDto(
    var manageCount: String? = null,
    var openCount: String? = null,
    var sendCount: List<SendCountDto>? = null,

)
