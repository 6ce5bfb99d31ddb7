/*
 * Picks whether the screen asks a box for temperature or battery level.
 */
package cn.talveto.mvptemplate.biz.tempbattery

enum class TempOrBatteryType {
    TEMP, BATTERY,
}
