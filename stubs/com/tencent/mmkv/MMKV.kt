// Stand-in for com.tencent.mmkv.MMKV (its native core cannot load under Robolectric): a key-value
// store kept in SharedPreferences, one preferences file per MMKV id. Parcelables are stored as
// their marshalled Parcel bytes in Base64.
package com.tencent.mmkv

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val mmapID: String) {

    /** Looked up on each use, so an instance follows the context last given to [initialize]. */
    private val prefs: SharedPreferences
        get() = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            .getSharedPreferences(mmapID, Context.MODE_PRIVATE)

    fun encode(key: String, value: String?): Boolean = edit { putString(key, value) }

    fun encode(key: String, value: Long): Boolean = edit { putLong(key, value) }

    fun encode(key: String, value: Parcelable): Boolean {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            val text = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
            return edit { putString(key, text) }
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    @Suppress("DEPRECATION")
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return null, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return tClass.cast(parcel.readParcelable<T>(tClass.classLoader))
        } finally {
            parcel.recycle()
        }
    }

    fun remove(key: String) {
        edit { remove(key) }
    }

    fun clearAll() {
        edit { clear() }
    }

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs.edit().apply(block).apply()
        return true
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var context: Context? = null

        /** Must run before any instance is taken. */
        fun initialize(context: Context) {
            this.context = context.applicationContext ?: context
        }

        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        fun mmkvWithID(mmapID: String): MMKV = MMKV(mmapID)
    }
}
