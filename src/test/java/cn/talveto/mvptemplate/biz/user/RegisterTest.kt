/*
 * Walks the two-step registration screen. Step one needs a phone, a role and a company, and the
 * company picker lists the companies of the chosen role; step two needs matching passwords. pick
 * finds the picker dialog opened since the last pick, chooses a row by its text and returns all
 * row texts, so the test can check both the choices offered and the effect of choosing. A
 * successful submit shows the success panel, and the new account can then log in with the role
 * that was picked.
 */
package cn.talveto.mvptemplate.biz.user

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class RegisterTest : AppTest() {
  private lateinit var screen: RegisterActivity

  private fun view(id: Int) = screen.findViewById<View>(id)!!
  private fun click(id: Int) = view(id).performClick()
  private fun text(id: Int, value: String) = (view(id) as EditText).setText(value)
  /**
   * Resetting the toast record after the match means a later repeat of the same hint is seen as a
   * new toast rather than the old one.
   */
  private fun toast(id: Int) {
    waitUntil { lastToast() == RuntimeEnvironment.getApplication().getString(id) }
    ShadowToast.reset()
  }

  /**
   * The dialog used by the last pick, so the next pick skips it even if it is still the latest
   * dialog.
   */
  private var picked: Dialog? = null

  /** Picks the row named [name] in the picker dialog shown last and returns all its rows. */
  private fun pick(name: String): List<String> {
    var list: ListView? = null
    waitUntil {
      // Only a showing dialog other than the previous picker counts, so a pick never reads the
      // list that the last pick closed.
      val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it != picked }
      list = dialog?.findViewById(cn.talveto.component.R.id.listView)
      list != null
    }
    picked = ShadowDialog.getLatestDialog()
    val adapter = list!!.adapter
    val rows = (0 until adapter.count).map {
      adapter.getView(it, null, list).findViewById<TextView>(cn.talveto.component.R.id.tvName)!!.text.toString()
    }
    val i = rows.indexOf(name)
    // Clicks by both position and id, passing the row's view built from the adapter.
    list!!.performItemClick(adapter.getView(i, null, list), i, i.toLong())
    return rows
  }

  @Test
  fun pickersStepChecksPasswordsAndSuccess() {
    val app = RuntimeEnvironment.getApplication()
    screen = start()
    click(R.id.bt_next)
    toast(R.string.input_hint_phone)
    text(R.id.et_phone, "13900000009")
    click(R.id.bt_next)
    toast(R.string.hint_sel_role)
    // Without a role, tapping the company field only repeats the role hint.
    click(R.id.tv_company)
    toast(R.string.hint_sel_role)

    click(R.id.tv_role)
    pick(app.getString(R.string.customer_4s))
    click(R.id.bt_next)
    toast(R.string.hint_sel_company)
    click(R.id.tv_company)
    // For the customer role the picker offers shops.
    assertEquals(listOf("浦东4S店", "徐汇4S店"), pick("徐汇4S店"))
    click(R.id.tv_role)
    pick(app.getString(R.string.warehouse_manager))
    // the shop picked for the other role is cleared
    click(R.id.bt_next)
    toast(R.string.hint_sel_company)
    click(R.id.tv_company)
    // For the depot role the picker offers warehouses instead, and the picked one shows in the
    // field.
    assertEquals(listOf("千里物流上海仓", "千里物流杭州仓"), pick("千里物流杭州仓"))
    assertEquals("千里物流杭州仓", (view(R.id.tv_company) as TextView).text.toString())

    click(R.id.bt_next)
    assertEquals(View.VISIBLE, view(R.id.cl_step_two).visibility)
    // Pressing back on step two returns to step one instead of leaving the screen.
    screen.onBackPressed()
    assertEquals(View.VISIBLE, view(R.id.cl_step_one).visibility)
    assertEquals(View.GONE, view(R.id.cl_step_two).visibility)
    // The step-one choices survive going back, so next goes straight to step two.
    click(R.id.bt_next)

    click(R.id.bt_submit)
    toast(R.string.input_hint_pwd)
    text(R.id.et_pwd, "newpass1")
    // A mismatched confirmation gets its own toast.
    text(R.id.et_pwd_confirm, "newpass2")
    click(R.id.bt_submit)
    toast(R.string.new_pwd_not_match)
    text(R.id.et_pwd_confirm, "newpass1")
    click(R.id.bt_submit)
    // Success shows the success panel and hides step two along with it.
    waitUntil { view(R.id.ll_register_success).visibility == View.VISIBLE }
    assertEquals(View.GONE, view(R.id.cl_step_two).visibility)
    // The new depot account of storage 2 can log in.
    assertEquals(3, loginAs("13900000009", "newpass1").roles!![0].roleId)
  }
}
