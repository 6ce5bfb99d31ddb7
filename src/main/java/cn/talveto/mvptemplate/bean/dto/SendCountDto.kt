/*
 * Pairs a box model string with a count that defaults to zero.
 */
package cn.talveto.mvptemplate.bean.dto

class SendCountDto(val boxModel: String = "", val sendCount:Int =0)
