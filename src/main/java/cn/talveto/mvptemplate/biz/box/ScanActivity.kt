/*
 * Gets a QR code or box number and returns it to the caller in one of three ways: a live camera
 * scan, a picture chosen from the album, or text typed into the box-number field and confirmed
 * with the search key. Every successful path ends in realSetResult, which puts the code under
 * "SCAN_RESULT", sets RESULT_OK and finishes. remoteView is built in initView, and the activity
 * lifecycle callbacks are forwarded to it through safe calls.
 */
package cn.talveto.mvptemplate.biz.box

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts

import cn.talveto.arch.ui.base.activity.BaseActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.databinding.ActivityScanBinding
import cn.zensaza.util.ktx.android.view.input.trimmedText

import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.orhanobut.logger.kt.KLog

class ScanActivity : BaseActivity() {

    private var remoteView: RemoteView? = null

    private val vb by lazy { ActivityScanBinding.inflate(layoutInflater) }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initView() {
        setTitle(R.string.scankit_title)
        vb.titleWrapper.vTitleRoot.setBackgroundResource(R.color.translate)
        vb.titleWrapper.ivTitleLeft.setImageResource(R.drawable.nav_back)

        vb.llAlbum.setOnClickListener {
            getPicLauncher.launch("image/*")
        }

        vb.llFlashlight.setOnClickListener { remoteView?.switchLight() }

        // Only QR codes are recognised. onCreate(null) gives the scan view no saved state, so it
        // starts fresh each time the screen is built.
        remoteView = RemoteView.Builder()
                .setContext(this)
                .setFormat(HmsScan.QRCODE_SCAN_TYPE)
                .build()
        remoteView?.onCreate(null)
        remoteView?.setOnResultCallback { result ->
            trySetResult(result)
        }

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        vb.scanWrapper.addView(remoteView, params)

        // Only the search action is handled. A blank or empty entry shows the hint and still
        // returns true, so the action is consumed. Other actions return false and fall through to
        // default handling.
        vb.etBoxNo.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clearFocus()
                val boxNo = vb.etBoxNo.trimmedText
                if (boxNo.isNullOrBlank()) {
                    showShort(R.string.hint_input_box_no)
                    return@setOnEditorActionListener true
                }
                realSetResult(boxNo)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun trySetResult(scanRet: Array<HmsScan>?) {
        // A null or empty result array, or a null value in its first entry, returns with no
        // effect. When several codes are found, only the first is used.
        val origin = scanRet?.firstOrNull()?.originalValue ?: return
        if (origin.isBlank()) return
        realSetResult(origin)
    }

    private fun realSetResult(code: String) {
        KLog.e("扫码结果: $code")
        val intent = Intent().putExtra("SCAN_RESULT", code)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Registered as a property initializer so the contract exists before the activity starts, as
     * registerForActivityResult requires. A cancelled pick gives a null uri and does nothing.
     */
    private val getPicLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // The picked file is opened read-only, decoded to a bitmap and scanned for QR
                // codes with photo mode off, and the descriptor is closed afterwards. If no code
                // is found, trySetResult returns and the screen stays open.
                val descriptor = contentResolver.openFileDescriptor(uri, "r")
                trySetResult(
                    ScanUtil.decodeWithBitmap(
                        this@ScanActivity,
                        BitmapFactory.decodeFileDescriptor(descriptor?.fileDescriptor),
                        HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).setPhotoMode(false)
                            .create()
                    )
                )
                descriptor?.close()
            }
        }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun initData() {}
}
