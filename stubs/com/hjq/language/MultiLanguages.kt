// Stand-in for com.hjq.language.MultiLanguages: the app's chosen locale, kept in SharedPreferences
// and applied to contexts (attach) and to the application's resources, so that resources resolve
// from the folder of that language (values-en or values).
package com.hjq.language

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

object MultiLanguages {
    private const val PREFS = "multi_languages"
    private const val KEY_LANGUAGE = "app_language"

    @SuppressLint("StaticFieldLeak")
    private var app: Context? = null

    fun init(application: Application) {
        app = application
    }

    /** [base] with the app language in its configuration (unchanged while none was chosen). */
    fun attach(base: Context?): Context? {
        base ?: return null
        val locale = savedLocale(base) ?: return base
        return base.createConfigurationContext(withLocale(base.resources.configuration, locale))
    }

    /** The chosen locale, or the system's while none was chosen. */
    fun getAppLanguage(): Locale = app?.let { savedLocale(it) } ?: Locale.getDefault()

    /** Keeps [locale] and applies it to [context] and the application's resources. */
    @Suppress("DEPRECATION")
    fun setAppLanguage(context: Context, locale: Locale): Boolean {
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply()
        listOfNotNull(context, context.applicationContext, app).forEach {
            val res = it.resources
            res.updateConfiguration(withLocale(res.configuration, locale), res.displayMetrics)
        }
        return true
    }

    /** Same language (the country is not compared). */
    fun equalsLanguage(locale1: Locale, locale2: Locale): Boolean = locale1.language == locale2.language

    private fun savedLocale(context: Context): Locale? =
        prefs(context).getString(KEY_LANGUAGE, null)?.let { Locale.forLanguageTag(it) }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun withLocale(config: Configuration, locale: Locale) = Configuration(config).apply {
        setLocale(locale)
        setLocales(LocaleList(locale))
    }
}
