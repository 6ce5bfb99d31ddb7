/*
 * Base for an update dialog that cannot be cancelled; it downloads an APK into the cache directory
 * and opens it in the system installer. onCreate calls the subclass's setContentView and then
 * bindView. startDownload streams the body on an IO coroutine and reports progress, success or
 * failure through the abstract callbacks, and the last two run on the main dispatcher. A
 * successful download stores the file in apkFile, which install reads, while skip records the
 * version with UpgradeManager and dismisses.
 */
package cn.talveto.mvptemplate.biz.upgrade

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.content.FileProvider

import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.AppUpgradeDto
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.manager.UpgradeManager
import cn.zensaza.util.ktx.android.context.globalContext
import cn.zensaza.util.ktx.comm.crypto.digest.md5
import cn.zensaza.util.ktx.comm.io.writeTo

import com.orhanobut.logger.kt.KLog

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.progressmanager.ResponseProgressListener
import me.jessyan.progressmanager.body.ProgressInfo

abstract class AbsUpdateDialog(
    activity: Activity, protected val versionInfo: AppUpgradeDto, id: Int = R.style.AppManagerDialog
) : Dialog(activity, id) {

    protected var downloadSuccess = false
    /**
     * This stays null until a download succeeds, and install treats null as the signal to download
     * first.
     */
    protected var apkFile: File? = null
    abstract fun setContentView()
    abstract fun bindView()

    protected val mCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView()
        bindView()
    }

    protected abstract fun updateProgress(progressInfo: ProgressInfo)
    protected abstract fun onDownloadSuccess()
    protected abstract fun downloadFail()
    protected open fun startDownload() {
        mCoroutineScope.launch(Dispatchers.IO) {
            // The file is named by the URL's MD5, so the same URL always maps to the same cache
            // file and a repeated download overwrites it.
            val file = File(context.cacheDir, "${versionInfo.apkUrl.md5()}.apk")
            runCatching {
                HttpUtil.apiService.download(versionInfo.apkUrl, object : ResponseProgressListener {

                    override fun onProgress(progressInfo: ProgressInfo?) {
                        progressInfo ?: return
                        updateProgress(progressInfo)
                    }

                    override fun onError(id: Long, e: Exception?) {

                    }
                }).run {
                    // A non-2xx response is turned into an exception so it takes the downloadFail
                    // path instead of writing an error body to the file.
                    if (!isSuccessful) throw Exception("HTTP ${code()}::${message()}")
                    body()!!.use {
                        it.byteStream().writeTo(file)
                    }
                }
            }.onFailure {
                KLog.e(it)
            }.onSuccess {
                // This block runs on IO, so the apkFile write and the UI callback are moved to the
                // main dispatcher.
                withContext(Dispatchers.Main) {
                    apkFile = file
                    onDownloadSuccess()
                }

            }.onFailure {
                withContext(Dispatchers.Main) { downloadFail() }
            }
        }
    }

    protected fun install() {
        // If there is no file yet, install starts the download instead, and onDownloadSuccess
        // follows when the download completes.
        if (apkFile == null) return startDownload()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        val data = when {
            // From Android N on, file URIs cannot be handed to other apps, so a content URI from
            // the packageName.fileprovider authority is used, and the read-grant flag lets the
            // installer open it.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> FileProvider.getUriForFile(
                globalContext, "${globalContext.packageName}.fileprovider", apkFile!!
            )

            else -> Uri.fromFile(apkFile)
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    protected fun skip() {
        UpgradeManager.skipVersion(versionInfo)
        dismiss()
    }
}
