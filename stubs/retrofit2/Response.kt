// Stand-in for retrofit2.Response: an HTTP reply with its converted body (null unless 2xx).
package retrofit2

class Response<T> internal constructor(private val raw: okhttp3.Response, private val body: T?) {
    val isSuccessful: Boolean get() = raw.isSuccessful

    fun code(): Int = raw.code

    fun message(): String = raw.message

    fun body(): T? = body
}

/** Thrown by a call whose return type is not [Response] when the reply is not 2xx. */
class HttpException(response: Response<*>) :
    RuntimeException("HTTP ${response.code()} ${response.message()}")
