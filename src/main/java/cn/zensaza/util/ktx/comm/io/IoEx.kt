package cn.zensaza.util.ktx.comm.io

import java.io.File
import java.io.InputStream

/**
 * Copies the rest of this stream into [file], replacing its content, and returns the bytes
 * copied. The stream is left open.
 */
fun InputStream.writeTo(file: File): Long = file.outputStream().use { copyTo(it) }
