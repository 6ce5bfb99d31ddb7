package cn.zensaza.util.ktx.android.device

import android.provider.Settings

import cn.zensaza.util.ktx.android.context.globalContext

/**
 * 设备的ANDROID_ID，取不到时为空串
 */
val androidId: String
  get() = Settings.Secure.getString(globalContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
