/*
 * Follows a box code from the home screen's scan button, through ScanActivity's two inputs, to the
 * home screen's lookup. The two inputs are a typed number and a QR code read from a picked
 * picture. Robolectric only records started activities, so each screen is started by hand from the
 * recorded intent, and results come back through receiveResult. Native graphics make the Bitmap
 * pixels and the PNG written by qrPng real, so the scan screen can decode the code.
 */
package cn.talveto.mvptemplate.biz.box

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.bean.dto.BoxInfoDto
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest : AppTest() {
  private val app get() = RuntimeEnvironment.getApplication()

  /** A PNG file holding [text] as a QR code. */
  private fun qrPng(text: String): File {
    // Each true cell of the matrix is a dark module, drawn below as a black pixel.
    val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
    val bmp = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
    for (x in 0 until 240) for (y in 0 until 240) bmp.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
    return File.createTempFile("qrcode", ".png").also { f -> f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
  }

  @Test
  fun typedOrPictureCodeIsLookedUpAndOpensUnlock() {
    loginAs("13800000001", "depot123")
    // Granted up front so neither input waits on a permission request.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    val home = start<NewHomeActivity>()
    home.findViewById<View>(R.id.scan)!!.performClick()
    // The scan is started for a result; this intent later starts both scan screens and returns
    // both results to home, so the request codes match.
    val forScan = shadowOf(home).nextStartedActivityForResult
    assertEquals(ScanActivity::class.java.name, forScan.intent.component!!.className)

    // typed: blank gives the hint and stays, a box number is returned
    val typed = start<ScanActivity>(forScan.intent)
    val et = typed.findViewById<EditText>(R.id.et_box_no)!!
    // Pressing search with the field empty gives the hint toast and leaves the screen open.
    et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    assertEquals(app.getString(R.string.hint_input_box_no), lastToast())
    assertFalse(typed.isFinishing)
    // The spaces around the number are trimmed from the returned code.
    et.setText(" QL0003 ")
    et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    assertEquals("QL0003", shadowOf(typed).resultIntent.getStringExtra("SCAN_RESULT"))

    // picked image: its QR code is decoded and returned
    val picked = start<ScanActivity>(forScan.intent)
    picked.findViewById<View>(R.id.ll_album)!!.performClick()
    val pick = shadowOf(picked).nextStartedActivityForResult
    // Stands in for the picture picker: a file URI to a PNG holding QL0001.
    shadowOf(picked).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(qrPng("QL0001"))))
    assertEquals(Activity.RESULT_OK, shadowOf(picked).resultCode)
    assertEquals("QL0001", shadowOf(picked).resultIntent.getStringExtra("SCAN_RESULT"))

    // home looks the code up: no box toasts, a box opens Unlock
    shadowOf(home).receiveResult(forScan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "NO-SUCH"))
    // The lookup goes over the network, so the main looper is pumped until its toast appears.
    waitUntil { lastToast() == app.getString(R.string.no_box_matched) }
    // The picked screen's result intent carries QL0001 back to home.
    shadowOf(home).receiveResult(forScan.intent, Activity.RESULT_OK, shadowOf(picked).resultIntent)
    // peek leaves the intent in place, so nextStartedActivity below still returns it.
    waitUntil { shadowOf(home).peekNextStartedActivity() != null }
    val unlock = shadowOf(home).nextStartedActivity
    assertEquals(UnLockActivity::class.java.name, unlock.component!!.className)
    // The box found by the lookup travels to the unlock screen as the boxInfo extra.
    assertEquals("QL0001", unlock.getParcelableExtra<BoxInfoDto>("boxInfo")!!.boxCode)
  }
}
