package me.jessyan.progressmanager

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
