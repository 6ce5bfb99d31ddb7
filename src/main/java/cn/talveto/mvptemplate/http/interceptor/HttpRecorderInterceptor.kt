/*
 * Logs each HTTP call as one JSON line. intercept fills an HttpRecorder with the path, proxy
 * details, masked request headers and timing; after the call it adds the status, response headers,
 * a body summary from getBodyInfo and request parameters from getRequestParams. When the call
 * throws, only the duration and error message are added before logging, and the exception is
 * rethrown. getRequestParams swallows its own errors and returns null, and getBodyInfo turns a
 * response body that fails to parse into null.
 */
package cn.talveto.mvptemplate.http.interceptor

import cn.zensaza.moshi.ex.fromJson
import cn.zensaza.moshi.ex.toAdapter
import cn.zensaza.moshi.ex.jobj.MJsonObject
import cn.zensaza.moshi.ex.jobj.toMJsonObject
import cn.zensaza.util.ktx.okhttp.contentLengthCompat
import cn.zensaza.util.ktx.okhttp.readBodyString
import cn.zensaza.util.ktx.okhttp.readBodyToString

import com.elvishew.xlog.XLog
import com.orhanobut.logger.kt.KLog

import java.net.Proxy

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class HttpRecorderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the path segments are joined, with no host, query or leading slash, so a request to
        // /api/user?id=1 is recorded as api/user.
        val path = chain.request().url.pathSegments.joinToString("/")
        val recorder = HttpRecorder(path)
        val startTime = System.currentTimeMillis()
        // OkHttp gives a null connection to application interceptors, so the proxy fields stay
        // false and null unless this is registered as a network interceptor.
        val connection = chain.connection()
        val proxy = connection?.route()?.proxy
        // A DIRECT proxy counts as no proxy.
        recorder.proxy = proxy != null && proxy.type() != Proxy.Type.DIRECT
        recorder.proxyAddress = proxy?.toString()
        // 不把鉴权信息写入日志
        recorder.reqHeader = chain.request().headers.toMap()
            .mapValues { if (it.key.equals("Authorization", true)) "***" else it.value }
        try {
            val resp = chain.proceed(chain.request())
            // Redirect responses are returned without writing any log line.
            if (resp.isRedirect) {
                return resp
            }
            recorder.respHeader = resp.headers.toMap()
            // success only means a response arrived, so 4xx and 5xx responses also count; respcode
            // holds the real status.
            recorder.success = true
            recorder.respcode = resp.code
            recorder.duration = System.currentTimeMillis() - startTime
            recorder.resp = getBodyInfo(resp)
            // The parameters are read from the response's request, which can differ from
            // chain.request() if later interceptors rebuilt it.
            recorder.params = getRequestParams(resp.request)
            val jsonStr = HttpRecorder::class.java.toAdapter().toJson(recorder)
            XLog.i(jsonStr)
            return resp
        } catch (e: Exception) {
            recorder.duration = System.currentTimeMillis() - startTime
            recorder.errormsg = e.message
            val jsonStr = HttpRecorder::class.java.toAdapter().toJson(recorder)
            XLog.i(jsonStr)
            throw e
        }
    }

    /**
     * 获取请求的params
     */
    private fun getRequestParams(request: Request): Any? {
        try {
            // For GET, the raw query string is recorded, or null when there is none. Methods other
            // than GET and POST fall through and return null.
            if (request.method.equals("get", true)) {
                return request.url.query
            } else if (request.method.equals("post", true)) {
                val body = request.body ?: return null
                val contentType = body.contentType()?.toString() ?: return null
                // The JSON body is copied into a Buffer and parsed. A length of 0, or -1 when
                // unknown, skips parsing.
                return if (contentType.contains("json") && body.contentLength() > 0) {
                    val buf = Buffer()
                    body.writeTo(buf)
                    MJsonObject::class.java.fromJson(buf.readUtf8())
                } else if (body is MultipartBody) {
                    // File parts (with a filename) map name to filename, and text parts (text/plain
                    // or no type) map name to content. Any other part yields null to null, and
                    // toMap keeps only the last duplicate key.
                    body.parts.map {
                        var pair: Pair<String?, String?> = null to null
                        val headers = it.headers
                        val cd = headers?.toMap()?.get("Content-Disposition")
                        if (headers != null && cd != null) {
                            val type = it.body.contentType()?.toString()
                            when {
                                cd.contains("filename=\"") -> {
                                    // For example, form-data; name="avatar"; filename="a.png"
                                    // gives the pair avatar to a.png.
                                    pair = cd.substringAfter("form-data; name=\"")
                                        .substringBefore("\"") to cd.substringAfter("filename=\"")
                                        .substringBefore("\"")
                                }
                                type == null || type.startsWith("text/plain") -> {
                                    pair = cd.substringAfter("name=\"").substringBefore("\"") to it.body
                                        .readBodyToString()
                                }
                            }
                        }
                        pair
                    }.toMap()
                } else null
            }
        } catch (e: Exception) {
            // Any parsing failure is logged and ends in null.
            KLog.e(e)
        }
        return null
    }

    /**
     * 获取请求返回的json内容，请求失败时不记录，非json或过大的返回只记录说明
     */
    private fun getBodyInfo(response: Response): Any? {
        // Failed responses record no body at all.
        if (!response.isSuccessful) {
            return null
        }
        val mediaType = response.body?.contentType()
        if (mediaType == null || !mediaType.toString().contains("json")) {
            return "not json response"
        }
        // Bodies over MAX_RECORD_RESPONSE_BODY (102400 bytes) record only a note.
        if (response.contentLengthCompat() > MAX_RECORD_RESPONSE_BODY) {
            return "resp too larger"
        }
        return try {
            response.readBodyString()?.toMJsonObject()
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val MAX_RECORD_RESPONSE_BODY = 1024 * 100
    }
}
