/*
 * Limits finds per device code. find stores the current time under that code in its own MMKV
 * store, and enableFind allows the next find only after the interval.
 */
package cn.talveto.mvptemplate.manager

import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode

object BoxFindManager {

    private val mmkv by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MMKV.mmkvWithID("find_box")
    }

    /**
     * 10 * 60 * 1000 = 600000 ms.
     */
    private const val BOX_FIND_INTERVAL = 10 * 60 * 1000

    fun find(deviceCode: String) {
        mmkv.encode(deviceCode, System.currentTimeMillis())
    }

    fun enableFind(deviceCode: String): Boolean {
        // If the stored time is t, this is false until now passes t + 600000; a code never stored
        // reads 0 and passes.
        return mmkv.decodeLong(deviceCode, 0L) < System.currentTimeMillis() - BOX_FIND_INTERVAL
    }

    fun clear() {
        mmkv.clearAll()
    }

}
