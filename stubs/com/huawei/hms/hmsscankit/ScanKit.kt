// Stand-in for Huawei HMS Scan Kit (com.huawei.hms.hmsscankit): there is no camera here, so
// RemoteView shows nothing and never calls back by itself, and startScan opens nothing. A picked
// image is decoded with ZXing core.
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

class RemoteView private constructor(context: Context) : FrameLayout(context) {
  fun interface OnResultCallback {
    fun onResult(result: Array<HmsScan>?)
  }

  private var resultCallback: OnResultCallback? = null

  fun setOnResultCallback(callback: OnResultCallback) { resultCallback = callback }

  /** No flashlight here: stays off. */
  fun switchLight() = false

  fun onCreate(savedInstanceState: Bundle?) {}
  fun onStart() {}
  fun onResume() {}
  fun onPause() {}
  fun onStop() {}
  fun onDestroy() {}

  class Builder {
    private var activity: Activity? = null

    fun setContext(activity: Activity) = apply { this.activity = activity }
    fun setFormat(vararg scanTypes: Int) = this
    fun build() = RemoteView(checkNotNull(activity) { "setContext first" })
  }
}

object ScanUtil {
  /** No camera here: nothing starts; answers -1. */
  @JvmStatic fun startScan(activity: Activity, requestCode: Int, options: HmsScanAnalyzerOptions?) = -1

  /**
   * Decodes [bitmap]'s pixels with ZXing (trying harder; QR only when the options ask for QR
   * codes). Null for a null bitmap, an empty array when no code is found.
   */
  @JvmStatic fun decodeWithBitmap(
    context: Context,
    bitmap: Bitmap?,
    options: HmsScanAnalyzerOptions?,
  ): Array<HmsScan>? {
    bitmap ?: return null
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val hints = mutableMapOf<DecodeHintType, Any>(DecodeHintType.TRY_HARDER to true)
    if (options?.scanTypes?.contains(HmsScan.QRCODE_SCAN_TYPE) == true) {
      hints[DecodeHintType.POSSIBLE_FORMATS] = listOf(BarcodeFormat.QR_CODE)
    }
    val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
    return try {
      arrayOf(HmsScan(MultiFormatReader().decode(image, hints).text))
    } catch (e: ReaderException) {
      emptyArray()
    }
  }
}
