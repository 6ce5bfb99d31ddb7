package cn.talveto.mvptemplate.http

import android.Manifest
import android.widget.EditText
import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.user.LoginActivity
import cn.talveto.mvptemplate.biz.user.LoginView
import cn.talveto.mvptemplate.http.exception.HttpResultException
import cn.talveto.mvptemplate.http.wrapper.HttpBeanWrapper
import cn.talveto.mvptemplate.http.wrapper.requireSuccess
import cn.zensaza.util.ktx.android.coroutine.ToastException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class HttpResultTest : AppTest() {
  @Test
  fun requireSuccessPassesOnlyCode200AndCarriesTheMessageAndToastFlag() = runBlocking {
    assertEquals(listOf("1", "2"), HttpUtil.apiService.getStorageByRoleId().requireSuccess().wrapperData().map { it.storageId })
    val failed = HttpUtil.apiService.getStorageByRoleId(5)
    val e = assertThrows(HttpResultException::class.java) { failed.requireSuccess() }
    assertEquals("角色不存在" to true, e.toastMsg() to e.showToast())
    assertFalse(assertThrows(HttpResultException::class.java) { failed.requireSuccess(false) }.showToast())
    // A success joined with a failure fails, with the failure's code and message.
    val joined = HttpUtil.apiService.getStorageByRoleId() and failed
    assertEquals(failed.code to "角色不存在", joined.code to joined.msg)
    // A code never set (-1) or the error code (0) fails too.
    assertTrue(HttpBeanWrapper<Any?>().toResult().isFailure)
    assertEquals("x", HttpBeanWrapper.error("x").toResult().exceptionOrNull()!!.message)
  }

  @Test
  fun coroutineErrorsAreHandledToastedOrSilent() {
    shadowOf(RuntimeEnvironment.getApplication())
      .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val login = start<LoginActivity>()
    val presenter = object : BasePresenterImp<LoginView>(login) {}
    presenter.launch { throw ToastException("toasted") }
    waitUntil { lastToast() == "toasted" }
    // A handler returning true marks it handled; any other result lets the toast follow.
    presenter.launch { onError { true }; throw ToastException("handled") }
    waitUntil { true }
    assertEquals(1, ShadowToast.shownToastCount())
    presenter.launch { onError { false }; throw ToastException("not handled") }
    waitUntil { lastToast() == "not handled" }
    // Errors of other kinds are only logged: logging in without a reachable backend shows nothing.
    backend.stop()
    login.findViewById<EditText>(R.id.et_phone)!!.setText("13800000001")
    login.findViewById<EditText>(R.id.et_pwd)!!.setText("depot123")
    val shown = ShadowDialog.getShownDialogs().size
    login.findViewById<android.view.View>(R.id.bt_login)!!.performClick()
    waitUntil { ShadowDialog.getShownDialogs().size > shown && !ShadowDialog.getLatestDialog().isShowing }
    assertEquals(2, ShadowToast.shownToastCount())
    // launchSilent leaves out the loading dialog only; its errors follow the same rules.
    val before = ShadowDialog.getShownDialogs().size
    presenter.launchSilent { throw ToastException("silent launch") }
    waitUntil { lastToast() == "silent launch" }
    assertEquals(before, ShadowDialog.getShownDialogs().size)
  }
}
