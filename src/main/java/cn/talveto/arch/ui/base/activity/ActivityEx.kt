package cn.talveto.arch.ui.base.activity

import android.app.Activity

/**
 * Runs the block on the main thread: at once when called there, else posted to it.
 */
fun Activity.uiThread(block: () -> Unit) = runOnUiThread(block)

/**
 * Runs the block on the main thread after the given milliseconds, e.g. once a wait dialog has been
 * shown long enough to be seen.
 */
fun Activity.display(millis: Long, block: () -> Unit) {
    window.decorView.postDelayed(block, millis)
}
