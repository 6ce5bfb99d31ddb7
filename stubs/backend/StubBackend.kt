// Stand-in for the app's HTTP backend (the server behind cn.talveto.mvptemplate.http.ApiService),
// used by the tests (started in-process on a free loopback port) and by the README's start command
// (`main` below). It serves every ApiService call under /prod-api/ from backend-data.json; the
// replies are computed in BackendApi.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

class StubBackend(dataJson: String = defaultData()) {
  private val api = BackendApi(dataJson)
  private var server: HttpServer? = null

  var port: Int = 0
    private set

  val baseUrl: String get() = "http://127.0.0.1:$port/prod-api/"

  /** Binds 127.0.0.1 (port 0 takes a free port) and returns the port. */
  fun start(port: Int = 0): Int {
    val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    s.createContext("/") { handle(it) }
    s.start()
    server = s
    this.port = s.address.port
    return this.port
  }

  fun stop() {
    server?.stop(0)
    server = null
  }

  private fun handle(ex: HttpExchange) {
    try {
      val reply = try {
        val path = ex.requestURI.rawPath
        if (!path.startsWith(PREFIX)) Reply.json(mapOf("code" to 404, "msg" to "not found: $path"), 404)
        else api.handle(readRequest(ex, path.removePrefix(PREFIX)))
      } catch (e: Exception) {
        Reply.json(mapOf("code" to 500, "msg" to (e.message ?: e.toString())), 500)
      }
      ex.responseHeaders.add("Content-Type", reply.type)
      ex.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
      if (reply.bytes.isNotEmpty()) ex.responseBody.write(reply.bytes)
    } finally {
      ex.close()
    }
  }

  private fun readRequest(ex: HttpExchange, path: String): Request {
    val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
      val kv = it.split("=", limit = 2)
      decode(kv[0]) to decode(kv.getOrElse(1) { "" })
    }
    val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
    @Suppress("UNCHECKED_CAST")
    val body = (if (text.isBlank()) null else Json.parse(text)) as? Map<String, Any?> ?: emptyMap()
    val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
    val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
    return Request(ex.requestMethod.uppercase(), path.split("/").map { decode(it) }, query, body, token, host)
  }

  companion object {
    private const val PREFIX = "/prod-api/"

    /** The data file shipped beside this class (class path resource backend/backend-data.json). */
    fun defaultData(): String =
      StubBackend::class.java.classLoader.getResource("backend/backend-data.json")!!.readText()

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
  }
}

/** Runs the stand-in backend as a process: port from the first argument, STUB_BACKEND_PORT, or 8888. */
fun main(args: Array<String>) {
  val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("STUB_BACKEND_PORT")?.toIntOrNull() ?: 8888
  val backend = StubBackend()
  backend.start(port)
  println("Stand-in backend serving ${backend.baseUrl}")
  Thread.currentThread().join()
}

internal class Request(
  val method: String,
  val path: List<String>,
  val query: Map<String, String>,
  val body: Map<String, Any?>,
  val token: String?,
  val host: String,
)

internal class Reply(val status: Int, val type: String, val bytes: ByteArray) {
  companion object {
    fun json(body: Any?, status: Int = 200) =
      Reply(status, "application/json; charset=utf-8", Json.write(body).toByteArray(Charsets.UTF_8))
  }
}

/** JSON by Moshi's untyped adapter; whole numbers become Long and "-Nd HH:mm:ss" times become dates. */
internal object Json {
  private val adapter = Moshi.Builder().build().adapter(Any::class.java)
  private val relative = Regex("""-(\d+)d (\d{2}:\d{2}:\d{2})""")
  val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

  fun parse(text: String): Any? = norm(adapter.fromJson(text))

  fun write(value: Any?): String = adapter.toJson(value)

  private fun norm(v: Any?): Any? = when (v) {
    is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to norm(it.value) }
    is List<*> -> v.mapTo(ArrayList()) { norm(it) }
    is Double -> if (v % 1.0 == 0.0 && abs(v) < 1e15) v.toLong() else v
    is String -> relative.matchEntire(v)?.let {
      LocalDate.now().minusDays(it.groupValues[1].toLong()).atTime(LocalTime.parse(it.groupValues[2])).format(TIME)
    } ?: v
    else -> v
  }
}
