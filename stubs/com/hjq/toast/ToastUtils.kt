// Stand-in for com.hjq.toast.ToastUtils: shows android.widget.Toast from any thread (posted to the
// main thread), with the application context given to init and an optional gravity.
package com.hjq.toast

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

object ToastUtils {
    @SuppressLint("StaticFieldLeak")
    private var app: Application? = null
    private var gravity: Int? = null
    private var debugMode = false

    fun init(application: Application) {
        app = application
    }

    /** In debug mode each toast is also written to the log. */
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun show(id: Int) {
        show(context().getString(id))
    }

    fun show(text: CharSequence?) {
        val context = context()
        if (text.isNullOrEmpty()) return
        if (debugMode) Log.d("ToastUtils", text.toString())
        val block = Runnable {
            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            gravity?.let { toast.setGravity(it, 0, 0) }
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else Handler(Looper.getMainLooper()).post(block)
    }

    private fun context(): Application = checkNotNull(app) { "ToastUtils.init(application) has not been called" }
}
