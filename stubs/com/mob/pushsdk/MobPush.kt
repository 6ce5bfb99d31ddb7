// Stand-in for MobTech's push SDK (com.mob.pushsdk): no push service is reached here. MobPush
// keeps the receivers and the alias the app sets and delivers nothing by itself (a test calls the
// app's receiver with a message it builds).
package com.mob.pushsdk

import android.content.Context
import android.content.Intent
import android.os.Bundle

data class MobPushNotifyMessage(
  var title: String? = null,
  var content: String? = null,
  var extrasMap: HashMap<String, String> = hashMapOf(),
)

data class MobPushCustomMessage(
  var content: String? = null,
  var extrasMap: HashMap<String, String> = hashMapOf(),
)

interface MobPushReceiver {
  fun onCustomMessageReceive(context: Context?, message: MobPushCustomMessage?)
  fun onNotifyMessageReceive(context: Context?, message: MobPushNotifyMessage?)
  fun onNotifyMessageOpenedReceive(context: Context?, message: MobPushNotifyMessage?)
  fun onTagsCallback(context: Context?, tags: Array<out String>?, operation: Int, errorCode: Int)
  fun onAliasCallback(context: Context?, alias: String?, operation: Int, errorCode: Int)
}

fun interface MobPushCallback<T> {
  fun onCallback(data: T)
}

object MobPush {
  val receivers = mutableListOf<MobPushReceiver>()
  private var currentAlias: String? = null
  val alias: String? get() = currentAlias
  private var stopped = true

  @JvmStatic fun addPushReceiver(receiver: MobPushReceiver) { receivers.add(receiver) }
  @JvmStatic fun removePushReceiver(receiver: MobPushReceiver) { receivers.remove(receiver) }

  /** Push runs from here on (until stopped); nothing is registered outside. */
  @JvmStatic fun initMobPush() { stopped = false }
  @JvmStatic fun isPushStopped() = stopped
  @JvmStatic fun restartPush() { stopped = false }

  /** The id would come from the push server, which is not reached: the callback is never called. */
  @JvmStatic fun getRegistrationId(callback: MobPushCallback<String>) {}

  @JvmStatic fun setAlias(value: String) { currentAlias = value }
  @JvmStatic fun deleteAlias() { currentAlias = null }
}

object MobPushUtils {
  /** The push data an opened notification's intent carries (its extras), or null when none. */
  @JvmStatic fun parseSchemePluginPushIntent(intent: Intent?): Bundle? =
    intent?.extras?.takeUnless { it.isEmpty }
}
