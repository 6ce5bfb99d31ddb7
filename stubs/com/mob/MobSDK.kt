// Stand-in for MobTech's SDK entry (com.mob.MobSDK): the outside push service is not reached
// here; this only keeps the privacy-policy answer the app gives.
package com.mob

object MobSDK {
  var isPolicyGranted = false
    private set

  @JvmStatic fun submitPolicyGrantResult(granted: Boolean) { isPolicyGranted = granted }
}
