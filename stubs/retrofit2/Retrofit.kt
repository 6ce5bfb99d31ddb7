// Stand-in for retrofit2.Retrofit (the variant with @JsonBody/@JsonField): builds an implementation
// of an interface of suspend functions whose annotations (retrofit2.http) describe each HTTP call;
// the call runs through the given OkHttpClient and its JSON is written and read by Moshi.
package retrofit2

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.JsonBody
import retrofit2.http.JsonField
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

class Retrofit private constructor(
    private val client: OkHttpClient,
    private val baseUrl: HttpUrl,
    private val converter: MoshiConverterFactory
) {

    class Builder {
        private var client: OkHttpClient? = null
        private var baseUrl: HttpUrl? = null
        private var converter: MoshiConverterFactory? = null

        fun client(client: OkHttpClient) = apply { this.client = client }

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl.toHttpUrl() }

        fun addConverterFactory(factory: MoshiConverterFactory) = apply { converter = factory }

        /**
         * Retrofit builds without any converter factory, because its built-in converters cover
         * ResponseBody and Unit, but this stub refuses to build without one. A missing client
         * becomes a new OkHttpClient in both.
         */
        fun build(): Retrofit = Retrofit(
            client ?: OkHttpClient(),
            checkNotNull(baseUrl) { "Base URL required." },
            checkNotNull(converter) { "A converter factory is required." }
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T =
        Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "Proxy for ${service.name}"
                }
            } else {
                val arguments = args ?: emptyArray()
                // Only suspend functions are served here. Retrofit also serves methods that return
                // Call<T>, which this stub rejects with IllegalArgumentException.
                val continuation = arguments.lastOrNull() as? Continuation<Any?>
                    ?: throw IllegalArgumentException("${method.name}: only suspend functions are supported")
                val request = buildRequest(method, arguments)
                val returnType = suspendReturnType(method)
                val block: suspend () -> Any? = { execute(request, returnType) }
                block.startCoroutineUninterceptedOrReturn(continuation)
            }
        } as T

    /** The T of the trailing `Continuation<in T>` parameter of a suspend function. */
    private fun suspendReturnType(method: Method): Type {
        val continuation = method.genericParameterTypes.last() as ParameterizedType
        val arg = continuation.actualTypeArguments[0]
        return if (arg is WildcardType) arg.lowerBounds.firstOrNull() ?: arg.upperBounds[0] else arg
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildRequest(method: Method, args: Array<Any?>): Request {
        val get = method.getAnnotation(GET::class.java)
        val post = method.getAnnotation(POST::class.java)
        val put = method.getAnnotation(PUT::class.java)
        // Only GET, POST and PUT are known here. Retrofit also takes DELETE, PATCH, HEAD, OPTIONS
        // and @HTTP, which this stub rejects as having no HTTP method annotation.
        val (httpMethod, relative) = when {
            get != null -> "GET" to get.value
            post != null -> "POST" to post.value
            put != null -> "PUT" to put.value
            else -> throw IllegalArgumentException("${method.name}: no HTTP method annotation")
        }
        var path = relative
        var url: String? = null
        val queries = ArrayList<Pair<String, String>>()
        val fields = ArrayList<Triple<String, Type, Any>>()
        val builder = Request.Builder()
        val paramTypes = method.parameterTypes
        method.parameterAnnotations.forEachIndexed { i, annotations ->
            val value = args[i]
            // A null @Path value is written into the URL as the text null, where Retrofit throws.
            // An Iterable or array given to @Query is sent as one toString value, where Retrofit
            // adds one parameter per element.
            for (annotation in annotations) when (annotation) {
                is Path -> path = path.replace("{${annotation.value}}", encodePathSegment(value.toString()))
                is Query -> if (value != null) queries += annotation.value to value.toString()
                is Url -> url = value.toString()
                is Tag -> builder.tag(paramTypes[i] as Class<Any>, value)
                is JsonField -> if (value != null) fields += Triple(annotation.value, method.genericParameterTypes[i], value)
            }
        }
        val httpUrl = requireNotNull(baseUrl.resolve(url ?: path)) { "${method.name}: bad URL ${url ?: path}" }
            .newBuilder().apply { queries.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        val body: RequestBody? = when {
            httpMethod == "GET" -> null
            method.isAnnotationPresent(JsonBody::class.java) -> jsonObject(fields)
            else -> ByteArray(0).toRequestBody(null)
        }
        return builder.url(httpUrl).method(httpMethod, body).build()
    }

    private fun jsonObject(fields: List<Triple<String, Type, Any>>): RequestBody {
        val buffer = Buffer()
        val writer = com.squareup.moshi.JsonWriter.of(buffer)
        writer.beginObject()
        for ((name, type, value) in fields) {
            writer.name(name)
            converter.adapter(type).toJson(writer, value)
        }
        writer.endObject()
        writer.close()
        return buffer.readByteArray().toRequestBody(JSON)
    }

    /** Runs the call off the caller's thread; the reply is converted there too. */
    private suspend fun execute(request: Request, returnType: Type): Any? =
        suspendCancellableCoroutine { cont ->
            val call = client.newCall(request)
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    val result = runCatching { convert(response, returnType) }
                    if (result.isFailure) response.close()
                    cont.resumeWith(result)
                }
            })
        }

    private fun convert(raw: okhttp3.Response, returnType: Type): Any? {
        val rawType = (returnType as? ParameterizedType)?.rawType ?: returnType
        if (rawType == Response::class.java) {
            val bodyType = (returnType as ParameterizedType).actualTypeArguments[0]
            // The body of a non-2xx reply is closed and dropped, so nothing of it is kept.
            // Retrofit's error Response holds that body, buffered, in errorBody().
            if (!raw.isSuccessful) {
                raw.close()
                return Response(raw, null)
            }
            return Response(raw, readBody(raw, bodyType))
        }
        if (!raw.isSuccessful) {
            raw.close()
            throw HttpException(Response(raw, null))
        }
        // A 204 or 205 reply still has its body handed to Moshi here. Retrofit answers such a
        // reply with a null body and does not read it.
        return readBody(raw, returnType)
    }

    /** A [ResponseBody] is handed over open (for streaming); anything else is read by Moshi. */
    private fun readBody(raw: okhttp3.Response, type: Type): Any? {
        val body = raw.body ?: return null
        // Retrofit hands a ResponseBody over unread only for @Streaming methods and otherwise
        // buffers it whole. Here it is always handed over open, and the caller must close it.
        if (type == ResponseBody::class.java) return body
        return body.use { converter.adapter(type).fromJson(it.source()) }
    }

    private companion object {
        val JSON = "application/json; charset=UTF-8".toMediaType()
        const val PATH_SAFE = "-._~!$&'()*+,;=:@"

        /** Percent-encodes (UTF-8) what may not stand in a path segment (RFC 3986 pchar). */
        fun encodePathSegment(value: String): String = buildString {
            for (b in value.toByteArray(Charsets.UTF_8)) {
                val c = (b.toInt() and 0xff).toChar()
                if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c in PATH_SAFE) append(c)
                else append('%').append("%02X".format(b.toInt() and 0xff))
            }
        }
    }
}
