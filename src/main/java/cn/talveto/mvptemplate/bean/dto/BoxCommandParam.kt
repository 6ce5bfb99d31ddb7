/*
 * Pairs a device code with a command code as one parameter.
 */
package cn.talveto.mvptemplate.bean.dto

class BoxCommandParam(val deviceCode:String,val commandCode:String)
