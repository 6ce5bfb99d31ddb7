/*
 * Holds a file's size in bytes, display name and content Uri.
 */
package cn.zensaza.util.ktx.android.uri

import android.net.Uri

data class FileInfo(var length: Long, var name: String, var uri: Uri)
