/*
 * Polls the server for a newer app version and shows an update dialog when one is found, all on a
 * main-thread coroutine scope. start waits three seconds before the first check. Each checkUpgrade
 * cancels the previous check job. Every path that does not show the dialog waits CHECK_INTERVAL
 * and then starts another silent check. Silent checks honour a skipped version stored in
 * UserInfoManager's MMKV under "skip_version" and never toast, while manual checks toast when
 * there is nothing newer.
 */
package cn.talveto.mvptemplate.manager

import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.AppUpgradeDto
import cn.talveto.mvptemplate.biz.upgrade.DefaultUpdateDialog
import cn.talveto.mvptemplate.http.HttpUtil
import cn.zensaza.util.ktx.android.activity.ActivityStackManager
import cn.zensaza.util.ktx.android.context.getAppVersionName
import cn.zensaza.util.ktx.android.context.getGlobalContext
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object UpgradeManager {

    /**
     * Thirty minutes in milliseconds (1,800,000).
     */
    private const val CHECK_INTERVAL = 30 * 60 * 1000L
    /**
     * Set only by checkUpgrade, so start does nothing once any check has begun.
     */
    private var isStart = false
    private var lastCheckJob: Job? = null
    /**
     * SupervisorJob keeps one failed check from cancelling the whole scope, and the Main
     * dispatcher lets the dialog and toast run directly in the coroutine.
     */
    private val coroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    fun start() {
        if (isStart) {
            return
        }
        coroutineScope.launch {
            delay(3000L)
            checkUpgrade()
        }
    }

    fun checkUpgrade(silence: Boolean = true) {
        isStart = true
        // Cancelling keeps a single check loop alive: a manual check started while a loop is
        // waiting replaces that loop.
        lastCheckJob?.cancel()
        lastCheckJob = coroutineScope.launch {
            // Any exception from the request becomes null and is handled like an unsuccessful
            // response.
            val wrapper =
                kotlin.runCatching { HttpUtil.apiService.checkUpgrade() }.getOrNull()
            val result = wrapper?.wrapperData()
            if (wrapper != null && wrapper.checkSuccess() && result != null) {
                if (!checkVersionNameNew(result.apkVersion)) {
                    noUpdate(silence)
                    waitNextCheck()
                    return@launch
                }

                // The skip applies only in silent mode, so a manual check still offers a version
                // the user skipped.
                if (silence && isSkip(result)) {
                    noUpdate(silence)
                    waitNextCheck()
                    return@launch
                }

                val activity = ActivityStackManager.getCurActivity()
                if (activity == null) {
                    noUpdate(silence)
                    waitNextCheck()
                    return@launch
                }
                // Once the dialog is shown, no further check is scheduled from this job.
                DefaultUpdateDialog(activity, result).show()
            } else {
                noUpdate(silence)
                waitNextCheck()
            }
        }
    }

    /**
     * 检查新版本号是否大于当前版本号
     */
    private fun checkVersionNameNew(newVersionName: String): Boolean {
        val currentVersionName = getGlobalContext().getAppVersionName()
        val currentVersionNames = currentVersionName.split(".")
        val newVersionNames = newVersionName.split(".")

        // A missing segment counts as 0, and a segment counts by its leading digits ("3-beta" is 3).
        val maxSize = currentVersionNames.size.coerceAtLeast(newVersionNames.size)
        // Segments are compared left to right and the first difference decides. For example,
        // current "1.2" against new "1.10" gives 10 > 2, so true. "1.2.0" against "1.2" compares
        // equal in every segment, so false.
        for (i in 0 until maxSize) {
            val currentVersion = currentVersionNames.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val newVersion = newVersionNames.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0

            if (newVersion > currentVersion) {
                // 新版本的某些版本号大于当前版本号，视为更新
                return true
            }
            if (newVersion < currentVersion) {
                return false
            }
        }

        return false
    }

    private suspend fun waitNextCheck() {
        delay(CHECK_INTERVAL)
        // Cleared first so the following checkUpgrade does not cancel the job that is running this
        // call.
        lastCheckJob = null
        checkUpgrade(true)
    }

    private fun noUpdate(silence: Boolean) {
        if (silence) return
        ToastUtils.show(R.string.already_newer)
    }

    /**
     * 是否跳过该版本
     */
    private fun isSkip(newVersion: AppUpgradeDto): Boolean {
        // Null when nothing was ever skipped, and the match is an exact string comparison with
        // apkVersion.
        val skipVersion: String? = UserInfoManager.mmkv.decodeString("skip_version")
        return skipVersion == newVersion.apkVersion
    }

    /**
     * 跳过该版本
     */
    fun skipVersion(newVersion: AppUpgradeDto) {
        // Overwrites any earlier skipped version, so only one is remembered.
        UserInfoManager.mmkv.encode("skip_version", newVersion.apkVersion)
    }

}
