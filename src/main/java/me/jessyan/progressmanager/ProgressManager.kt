/*
 * Wraps the body of each response whose request carries a ResponseProgressListener tag, so that
 * reading the body reports progress on the main thread. The interceptor added by with() does the
 * wrapping and gives each wrapped body a new id. ProgressResponseBody hands out one
 * CountingSource, which counts bytes as the caller reads and posts ProgressInfo reports at most
 * every REFRESH_TIME ms, plus one at the end. A read that throws IOException is posted to onError
 * and then rethrown. One shared instance comes from getInstance.
 */
package me.jessyan.progressmanager

import android.os.SystemClock
import cn.zensaza.util.ktx.android.handler.mainHandler
import me.jessyan.progressmanager.body.ProgressInfo
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

/**
 * Reports download progress to the [ResponseProgressListener] a request carries as its tag (see
 * [responseListener] and Retrofit's @Tag).
 */
class ProgressManager private constructor() {
    /**
     * Shared by every call through this manager; incrementAndGet keeps ids distinct when calls run
     * on several threads, and the first id is 1.
     */
    private val ids = AtomicLong()

    /**
     * A network interceptor, so it sees the body as it comes off the wire.
     */
    private val interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        // The tag is looked up by its class, so a request without such a tag gets null here and
        // its response goes on unchanged.
        val listener = chain.request().tag(ResponseProgressListener::class.java)
        val body = response.body
        if (listener == null || body == null) {
            response
        } else {
            // Nothing is reported at this point; progress comes only as the caller reads the
            // wrapped body.
            response.newBuilder().body(ProgressResponseBody(body, listener, ids.incrementAndGet())).build()
        }
    }

    /**
     * Returns the same builder so calls can be chained; the interceptor takes effect only in
     * clients built from it afterwards.
     */
    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addNetworkInterceptor(interceptor)

    private inner class ProgressResponseBody(
        private val delegate: ResponseBody,
        private val listener: ProgressListener,
        private val id: Long
    ) : ResponseBody() {
        // Lazy, so every source() call returns the same counting source and the byte count never
        // starts again from zero.
        private val source: BufferedSource by lazy { CountingSource(delegate.source()).buffer() }

        override fun contentType(): MediaType? = delegate.contentType()

        // May be -1 when the length is unknown; ProgressInfo receives it unchanged.
        override fun contentLength(): Long = delegate.contentLength()

        override fun source(): BufferedSource = source

        private inner class CountingSource(source: Source) : ForwardingSource(source) {
            private var current = 0L
            private var lastReport = -REFRESH_TIME // so the first read is reported
            private var finished = false

            /**
             * Counts bytes that pass through to the caller; reads beyond the end are passed
             * through unchanged.
             */
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = try {
                    super.read(sink, byteCount)
                } catch (e: IOException) {
                    // Posted to the main thread, then rethrown so the reader still sees the
                    // failure.
                    mainHandler.post { listener.onError(id, e) }
                    throw e
                }
                // Once the end has been reported, later reads report nothing, so the listener
                // hears of the end once.
                if (finished) return read
                if (read != -1L) current += read
                val now = SystemClock.elapsedRealtime()
                // the end is always reported, other reads at most every REFRESH_TIME ms
                if (read == -1L || now - lastReport >= REFRESH_TIME) {
                    // With REFRESH_TIME 150: a read at 1000 reports (1000 - (-150) >= 150), one at
                    // 1100 is skipped (100 < 150), and one at 1150 reports.
                    lastReport = now
                    finished = read == -1L
                    // Built before posting, so the report keeps this moment's count even if more
                    // reads happen before the main thread runs it.
                    val info = ProgressInfo(id, current, contentLength(), finished)
                    mainHandler.post { listener.onProgress(info) }
                }
                return read
            }
        }
    }

    companion object {
        private const val REFRESH_TIME = 150L
        private val INSTANCE by lazy { ProgressManager() }

        @JvmStatic
        fun getInstance(): ProgressManager = INSTANCE
    }
}
