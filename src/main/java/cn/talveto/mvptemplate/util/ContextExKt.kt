/*
 * Color and language helpers: getColorEx uses Context.getColor on API 23+ and Resources.getColor
 * below, and the language checks compare a given locale, or the app language when null, with
 * English or Locale.CHINA.
 */
@file:JvmName("ContextExKt")

package cn.talveto.mvptemplate.util

import android.content.Context
import android.os.Build
import androidx.annotation.ColorRes
import com.hjq.language.MultiLanguages
import java.util.Locale

fun Context.getColorEx(@ColorRes colorId: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        this.getColor(colorId)
    else this.resources.getColor(colorId)
}

fun isEnLanguage(locale: Locale? = null): Boolean {
    return MultiLanguages.equalsLanguage(locale ?: MultiLanguages.getAppLanguage(), Locale.ENGLISH)
}

fun isZhLanguage(locale: Locale? = null): Boolean {
    return MultiLanguages.equalsLanguage(locale ?: MultiLanguages.getAppLanguage(), Locale.CHINA)
}

/**
 * Renamed for the JVM because its signature would clash with the extension above, whose receiver
 * becomes the first parameter.
 */
@JvmName("getColorExOf")
fun getColorEx(context: Context, @ColorRes colorId: Int): Int = context.getColorEx(colorId)
