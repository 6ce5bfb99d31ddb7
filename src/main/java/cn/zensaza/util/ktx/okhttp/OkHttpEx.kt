package cn.zensaza.util.ktx.okhttp

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

val MEDIA_TYPE_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

val MEDIA_TYPE_FORM_DATA: MediaType = "multipart/form-data".toMediaType()

/**
 * Whether the response body's content type is JSON.
 */
fun Response.isJson(): Boolean = body?.contentType()?.subtype?.contains("json", true) == true

/**
 * The whole body as text, null without a body. The body is buffered, not consumed, so the
 * response can still be read afterwards.
 */
fun Response.readBodyString(): String? {
  val body = body ?: return null
  val source = body.source()
  source.request(Long.MAX_VALUE)
  return source.buffer.clone().readString(body.contentType()?.charset() ?: Charsets.UTF_8)
}

/**
 * The request body as text, in its content type's charset (UTF-8 by default).
 */
fun RequestBody.readBodyToString(): String {
  val buffer = Buffer()
  writeTo(buffer)
  return buffer.readString(contentType()?.charset() ?: Charsets.UTF_8)
}

/**
 * The body's length, or the Content-Length header when the body does not know it; -1 when
 * neither tells.
 */
fun Response.contentLengthCompat(): Long {
  val length = body?.contentLength() ?: -1L
  if (length >= 0) return length
  return header("Content-Length")?.toLongOrNull() ?: -1L
}
