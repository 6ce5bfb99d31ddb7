// Stand-in for Huawei HMS Scan Kit's result and option classes (com.huawei.hms.ml.scan).
package com.huawei.hms.ml.scan

/** One decoded code: its text. */
class HmsScan(val originalValue: String?) {
  companion object {
    const val QRCODE_SCAN_TYPE = 1
  }
}

class HmsScanAnalyzerOptions private constructor(val scanTypes: IntArray, val isPhotoMode: Boolean) {
  class Creator {
    private var types = IntArray(0)
    private var photoMode = false

    fun setHmsScanTypes(vararg scanTypes: Int) = apply { types = scanTypes }
    fun setPhotoMode(photoMode: Boolean) = apply { this.photoMode = photoMode }
    fun create() = HmsScanAnalyzerOptions(types, photoMode)
  }
}
