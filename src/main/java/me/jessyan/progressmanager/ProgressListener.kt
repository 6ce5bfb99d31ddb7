package me.jessyan.progressmanager

import me.jessyan.progressmanager.body.ProgressInfo
import okhttp3.Request

/**
 * Tags are keyed by listener type, so calling this again replaces the earlier listener.
 */
fun Request.Builder.requestListener(listener: RequestProgressListener) {
    tag(RequestProgressListener::class.java, listener)
}

fun Request.Builder.responseListener(listener: ResponseProgressListener) {
    tag(ResponseProgressListener::class.java, listener)
}

/**
 * Progress of one request or response body. Both calls arrive on the main thread.
 */
interface ProgressListener {
    fun onProgress(progressInfo: ProgressInfo?)

    /**
     * [id] is the [ProgressInfo.id] of the transfer that failed.
     */
    fun onError(id: Long, e: Exception?)
}
