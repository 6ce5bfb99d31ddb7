/*
 * Turns a File into a Uri that can be shared, and reads a content Uri's display name and size into
 * a FileInfo through the content resolver. The string overload only parses the text and passes the
 * result to the Uri overload.
 */
package cn.zensaza.util.ktx.android.uri

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns

import androidx.core.content.FileProvider

import java.io.File

/**
 * 根据[File]获取Uri
 */
fun File.getUri(context: Context): Uri {
    // From API 24 (N) the Uri comes from a FileProvider whose authority is the package name plus
    // ".fileprovider"; earlier versions get a plain file Uri.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", this)
    } else {
        return Uri.fromFile(this)
    }
}

/**
 * 根据[Uri]地址的字符串表示获取[FileInfo]
 */
fun Context.getFileInfo(uriString: String): FileInfo {
    val uri = Uri.parse(uriString)
    return getFileInfo(uri)
}

/**
 * 根据[Uri]地址获取[FileInfo]
 */
fun Context.getFileInfo(uri: Uri): FileInfo {
    // The projection asks only for the name and size columns; a null cursor from query makes the
    // !! throw.
    val cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)!!
    // Only the first row is read, and the cursor is closed before returning or throwing.
    try {
        cursor.moveToFirst()
        val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        val length = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
        return FileInfo(length, name, uri)
    } finally {
        cursor.close()
    }
}
