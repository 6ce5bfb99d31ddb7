/*
 * Locates the app's log folder and mails its log files as attachments. sendLogs suspends until a
 * background thread has copied each file into an upload_cache subfolder with a .txt suffix, sent
 * the mail and deleted that cache; it resumes with true after sending, and with false when the
 * folder is missing or any step throws.
 */
package cn.talveto.mvptemplate.util

import cn.talveto.mvptemplate.constants.BizConfig
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.zensaza.util.ktx.android.context.getGlobalContext
import cn.yzl.library.email.MailSendUtil
import com.elvishew.xlog.XLog
import java.io.File
import kotlin.concurrent.thread
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object LogUtil {
    fun getLogDir(): File {
        return File(getGlobalContext().filesDir, "xlogs")
    }

    suspend fun sendLogs(): Boolean {
        return suspendCoroutine { c ->
            val logDir = getLogDir()
            if (!logDir.exists()) {
                c.resume(false)
            } else {
                // Files only: the upload cache left by a failed send is no log.
                val files = logDir.listFiles { file: File -> file.isFile }
                // One line per file, e.g. a.log of 120 bytes gives "a.log:::120"; this summary is
                // logged and becomes the mail body.
                val allStr = files?.joinToString("\n") { "${it.name}:::${it.length()}" }
                XLog.i("sendLogs:allStr=$allStr")
                thread {
                    try {
                        val uploadDir = File(logDir, "upload_cache")
                        if (!uploadDir.exists()) {
                            uploadDir.mkdirs()
                        }
                        files?.forEach {
                            it.copyTo(File(uploadDir, "${it.name}.txt"), true)
                        }
                        // The subject joins a fixed prefix, the user name (the text "null" without
                        // user info) and the device id.
                        MailSendUtil.sendEmail(
                            arrayOf("log-report@mail.example"),
                            "\u5343\u91cc\u773c\u65e5\u5fd7-${UserInfoManager.getUserInfo()?.userName}-${BizConfig.deviceId}",
                            allStr,
                            uploadDir.listFiles()?.toList() ?: emptyList()
                        )
                        uploadDir.deleteRecursively()
                        c.resume(true)
                    } catch (e: Exception) {
                        XLog.e("日志发送失败", e)
                        c.resume(false)
                    }
                }
            }
        }
    }
}
