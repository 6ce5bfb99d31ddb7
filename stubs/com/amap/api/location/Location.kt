// Stand-in for the AMap (Gaode) location SDK (com.amap.api.location): no positioning service
// here. A fix is the host's last known location (android LocationManager), handed to the listener
// on the main thread, or an AMapLocation with a non-zero error code when there is none.
package com.amap.api.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Process

/** A fix; [errorCode] 0 means success, and then latitude/longitude hold the position. */
class AMapLocation(
  fix: Location?,
  val errorCode: Int = 0,
  val errorInfo: String = "success",
) : Location(fix ?: Location("amap")) {
  companion object {
    const val ERROR_CODE_NO_FIX = 4
    const val ERROR_CODE_NO_PERMISSION = 12
  }
}

fun interface AMapLocationListener {
  fun onLocationChanged(location: AMapLocation)
}

class AMapLocationClientOption {
  enum class AMapLocationMode { Hight_Accuracy }

  var locationMode = AMapLocationMode.Hight_Accuracy
  var isOnceLocationLatest = false
  /** false rejects a fix that comes from a mock provider. */
  var isMockEnable = true
  var httpTimeOut = 30_000L
}

internal fun hasLocationPermission(context: Context) =
  listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
    context.checkPermission(it, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
  }

/** The newest last known location over the host's providers, or null (also without permission). */
internal fun hostLastKnownLocation(context: Context): Location? {
  if (!hasLocationPermission(context)) return null
  val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
  return lm.allProviders.mapNotNull {
    try { lm.getLastKnownLocation(it) } catch (e: SecurityException) { null }
  }.maxByOrNull { it.time }
}

class AMapLocationClient(context: Context) {
  private val context = context.applicationContext ?: context
  private val handler = Handler(Looper.getMainLooper())
  private var listener: AMapLocationListener? = null

  var locationOption: AMapLocationClientOption? = null
    @JvmName("assignLocationOption") set

  fun setLocationOption(option: AMapLocationClientOption) { locationOption = option }
  fun setLocationListener(l: AMapLocationListener) { listener = l }

  /** Takes one fix now and posts it (or the error) to the listener on the main thread. */
  @Suppress("DEPRECATION")
  fun startLocation() {
    val fix = hostLastKnownLocation(context)
    val result = when {
      !hasLocationPermission(context) ->
        AMapLocation(null, AMapLocation.ERROR_CODE_NO_PERMISSION, "location permission missing")
      fix == null || (locationOption?.isMockEnable == false && fix.isFromMockProvider) ->
        AMapLocation(null, AMapLocation.ERROR_CODE_NO_FIX, "no location fix")
      else -> AMapLocation(fix)
    }
    handler.post { listener?.onLocationChanged(result) }
  }

  /** Drops a fix not yet delivered. */
  fun stopLocation() = handler.removeCallbacksAndMessages(null)

  fun onDestroy() {
    stopLocation()
    listener = null
  }
}
