package cn.zensaza.util.ktx.android.permission

import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import java.util.concurrent.atomic.AtomicInteger

/**
 * 权限申请
 */
object PermissionUtil {
  private val nextKey = AtomicInteger()

  /**
   * Runs [onGranted] once every one of [permissions] is granted: at once when they already are,
   * otherwise after the request's result grants them all. A denial runs nothing.
   */
  fun reqPermission(activity: ComponentActivity, permissions: Array<String>, onGranted: () -> Unit) {
    if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
      onGranted()
      return
    }
    var launcher: ActivityResultLauncher<Array<String>>? = null
    // Registered without a lifecycle so it may be called at any time; unregistered on its result.
    launcher = activity.activityResultRegistry.register(
      "PermissionUtil#${nextKey.getAndIncrement()}",
      ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
      launcher?.unregister()
      if (permissions.all { result[it] == true }) onGranted()
    }
    launcher.launch(permissions)
  }
}
