package cn.zensaza.util.ktx.comm.crypto.digest

import java.security.MessageDigest

/**
 * MD5 of the UTF-8 bytes, as 32 lowercase hex characters
 */
fun String.md5(): String = MessageDigest.getInstance("MD5").digest(toByteArray()).toHex()

/**
 * The UTF-8 bytes as lowercase hex text, e.g. "hi" gives "6869".
 */
fun String.hex(): String = toByteArray().toHex()

private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
