/*
 * Default layout for the update dialog, showing the version and update remark and hiding skip for
 * forced updates. It swaps the button row for a progress row while a download runs and swaps back
 * on failure.
 */
package cn.talveto.mvptemplate.biz.upgrade

import android.app.Activity
import android.view.View

import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.AppUpgradeDto
import cn.talveto.mvptemplate.databinding.AppManagerUpdateDialogBinding

import com.hjq.toast.ToastUtils

import me.jessyan.progressmanager.body.ProgressInfo

open class DefaultUpdateDialog(activity: Activity, versionInfo: AppUpgradeDto) :
    AbsUpdateDialog(activity, versionInfo) {

    private val viewBinding by lazy { AppManagerUpdateDialogBinding.inflate(layoutInflater) }
    override fun setContentView() {
        setContentView(viewBinding.root)
    }

    override fun bindView() {
        viewBinding.appManagerVersion.text = versionInfo.apkVersion
        viewBinding.appManagerDesc.text = versionInfo.updateRemark
        viewBinding.appManagerButtonSkip.setOnClickListener { skip() }
        viewBinding.appManagerButtonSkip.visibility = if (versionInfo.isForce) View.GONE else View.VISIBLE
        viewBinding.appManagerButtonConfirm.setOnClickListener {
            if (downloadSuccess) install()
            else startDownload()
        }
    }

    override fun updateProgress(progressInfo: ProgressInfo) {
        viewBinding.appManagerUpdateProgressBar.progress = progressInfo.percent
        // Once the download is finished, only the bar is updated, so the text keeps its last
        // percentage or the install label.
        if (progressInfo.isFinish) return
        viewBinding.appManagerUpdateProgressTv.text = "${progressInfo.percent}%"
    }

    override fun onDownloadSuccess() {
        viewBinding.appManagerUpdateProgressTv.text = context.getString(R.string.install)
        // The progress row becomes an install button, so the user can reopen the installer after
        // leaving it.
        viewBinding.appManagerUpdateProgressRl.setOnClickListener {
            install()
        }
        install()
    }

    override fun downloadFail() {
        ToastUtils.show("下载失败")
        viewBinding.appManagerButtons.visibility = View.VISIBLE
        viewBinding.appManagerUpdateProgressRl.visibility = View.GONE
    }

    override fun startDownload() {
        // super only launches the coroutine and returns, so the view swap below happens before the
        // result callbacks, which are posted to the main dispatcher.
        super.startDownload()
        viewBinding.appManagerButtons.visibility = View.GONE
        viewBinding.appManagerUpdateProgressRl.visibility = View.VISIBLE
    }
}
