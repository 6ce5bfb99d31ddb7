/*
 * Holds app-wide constants: the role ids offered at sign-up, the command code strings, numeric
 * limits, and the current device id.
 */
package cn.talveto.mvptemplate.constants

import android.content.Context
import cn.talveto.mvptemplate.R
import cn.zensaza.util.ktx.android.device.androidId

object BizConfig {


    /**
     * This is a getter, so androidId is read again on every access; ApiService uses it as the
     * default imei.
     */
    val deviceId: String get()=androidId

    /**
     * Pairs each role id with its localized label for a picker, with the depot role first and 4S
     * second.
     */
    fun getRolePickerData(context: Context): List<Pair<Int, String>> {
        return listOf(
                ROLE_DEPOT to context.getString(R.string.warehouse_manager),
                ROLE_4S to context.getString(R.string.customer_4s)
        )
    }

    const val ROLE_DEPOT: Int = 3
    const val ROLE_4S: Int = 4
    /**
     * These codes equal the cmd values in CommandType; for example, COMMAND_LOCATION and
     * CommandType.LOCATION are both "AA01".
     */
    const val COMMAND_WAKE_UP_HEX_STRING: String = "4154"
    const val COMMAND_WAKE_UP = "AT"
    const val COMMAND_LOCATION = "AA01"
    const val COMMAND_LOCK_STATE = "AA02"
    const val COMMAND_UNLOCK = "AA03"
    const val COMMAND_VIBRA = "AA04"
    const val COMMAND_TEMP = "AA05"
    const val COMMAND_TILT = "AA07"
    const val COMMAND_HUMIDITY = "AA09"
    const val COMMAND_BATTERY = "AA08"

    const val LOCATION_CLUSTER_DISTANCE = 50.0

    const val ADDRESS_SCOPE = 2000.0

    const val COMMAND_RESULT_LOCK_OK = "lockok"

    const val COMMAND_TIMEOUT = 25000L
    const val COMMAND_INTERVAL = 1000L
}
