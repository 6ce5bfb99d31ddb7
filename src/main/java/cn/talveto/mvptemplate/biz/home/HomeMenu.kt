/*
 * Lists the home menu entries, each with a title string resource, an icon drawable and a
 * customerEnable flag that defaults to true; SMART_LOOP and DATA_STAT set it to false.
 */
package cn.talveto.mvptemplate.biz.home

import cn.talveto.mvptemplate.R

enum class HomeMenu(val title: Int, val icon: Int, val customerEnable: Boolean = true) {
    TRANSPORT_MONITOR(R.string.transport_monitor, R.drawable.transport_monitor),
    SMART_LOCATION(R.string.smart_location, R.drawable.smart_location),
    SMART_LOOP(R.string.smart_loop, R.drawable.smart_loop,false),
    DATA_STAT(R.string.data_stat, R.drawable.data_stat,false),
    TEMP( R.string.temp, R.drawable.temp),
    BATTERY(R.string.battery, R.drawable.battery);
}
