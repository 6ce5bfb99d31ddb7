/*
 * Wraps a ParcelFileDescriptor's file as an OkHttp request body typed MEDIA_TYPE_FORM_DATA, and as
 * a multipart form part named by key with an empty filename.
 */
package cn.zensaza.util.ktx.okhttp.android

import android.os.ParcelFileDescriptor

import cn.zensaza.util.ktx.okhttp.MEDIA_TYPE_FORM_DATA

import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly

import okio.BufferedSink
import okio.Source
import okio.source

fun ParcelFileDescriptor.toRequestBody(): RequestBody {
	val stream = FileInputStream(this.fileDescriptor)
	return object : RequestBody() {
		override fun contentType(): MediaType {
			return MEDIA_TYPE_FORM_DATA
		}

		override fun contentLength(): Long {
			var length = 0L
			try {
				// The length is the byte count that available() reports for the stream opened when
				// the body was built, or 0 when that call throws IOException.
				length = stream.available().toLong()
			} catch (e: IOException) {
			}
			return length
		}

		override fun writeTo(sink: BufferedSink) {
			var source: Source? = null
			try {
				// Each write opens a new stream on the same descriptor and closes its source when
				// done, even on failure.
				source = FileInputStream(this@toRequestBody.fileDescriptor).source()
				sink.writeAll(source)
			} finally {
				source?.closeQuietly()
			}
		}
	}
}

fun ParcelFileDescriptor.toMultiPart(key: String = "file"): MultipartBody.Part =
	MultipartBody.Part.createFormData(key, "", this.toRequestBody())
