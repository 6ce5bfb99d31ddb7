/*
 * Runs a sign-up screen with three panels: phone, role and company, then password and
 * confirmation, then a success panel. Picking a role uses a lazily built picker. Tapping the
 * company field asks the presenter for the list, which comes back through showCompanyPicker. The
 * step field tracks which panel is showing, so back from the password panel returns to the first
 * panel instead of closing.
 */
package cn.talveto.mvptemplate.biz.user

import android.view.View
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.component.dialog.picker.CommonPickDialog
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.constants.BizConfig
import cn.talveto.mvptemplate.databinding.ActivityRegisterBinding
import cn.zensaza.util.ktx.android.view.input.getTrimmedText
import cn.zensaza.util.ktx.android.view.input.isEmpty

class RegisterActivity : BaseMvpActivity<RegisterPresenter>(), RegisterView {

    /**
     * Built lazily, but setContentView uses its root, so the views exist before any listener is
     * attached.
     */
    private val vb by lazy { ActivityRegisterBinding.inflate(layoutInflater) }

    /**
     * 0 is the phone, role and company panel, 1 the password panel and 2 the success panel;
     * onBackPressed branches on it.
     */
    private var step = 0

    /**
     * Created on the first tap on tvRole and reused for later taps; each item is a (role id,
     * label) pair.
     */
    private val rolePicker by lazy {
        CommonPickDialog(
            this, {},
            BizConfig.getRolePickerData(this), {
                // Only the label is shown in the list.
                it.second
            }
        ) {
            // selRole is set in the same callback that fills tvRole, so a non-empty tvRole means a
            // role was picked. Another role clears the company, picked from the old role's list.
            if (selRole != it.first) {
                selCompany = ""
                vb.tvCompany.text = ""
            }
            selRole = it.first
            vb.tvRole.text = it.second
        }
    }

    /**
     * Stays null until the role picker callback sets it, so the !! uses below depend on the tvRole
     * checks.
     */
    var selRole: Int? = null

    /**
     * Id of the chosen company sent on submit; empty means none is chosen.
     */
    private var selCompany = ""

    override fun initPresenter(): RegisterPresenter {
        return RegisterPresenter(this)
    }

    override fun setContentView() {
        this.setContentView(vb.root)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initViewEventListeners() {
        // The activity itself is the listener, and onClick tells the views apart by identity.
        arrayOf(vb.tvRole, vb.tvCompany, vb.btNext, vb.btSubmit).forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            vb.tvRole -> {
                rolePicker.show()
            }

            vb.tvCompany -> {
                // The company list depends on the role, and this check is what keeps selRole!!
                // from failing.
                if (vb.tvRole.isEmpty()) {
                    showShort(getString(R.string.hint_sel_role))
                    return
                }
                // The result arrives later through showCompanyPicker.
                mPresenter.getCompanyList(selRole!!)
            }

            vb.btNext -> {
                if (vb.etPhone.isEmpty()) {
                    showShort(R.string.input_hint_phone)
                    return
                }
                if (vb.tvRole.isEmpty()) {
                    showShort(R.string.hint_sel_role)
                    return
                }

                if (vb.tvCompany.isEmpty()) {
                    showShort(getString(R.string.hint_sel_company))
                    return
                }

                // Password checks are left to the presenter at submit time.
                toPwdStep()
            }

            vb.btSubmit -> {
                // The password panel is reachable only after the role check in btNext, so selRole
                // is set here.
                mPresenter.register(
                    vb.etPhone.getTrimmedText(),
                    selRole!!,
                    selCompany,
                    vb.etPwd.getTrimmedText(),
                    vb.etPwdConfirm.getTrimmedText()
                )
            }
        }
    }

    override fun showCompanyPicker(companies: List<Pair<String?, String?>>) {
        // A new dialog is built on each call, so after a role change it lists that role's
        // companies.
        CommonPickDialog(
            this, {},
            companies, { it.second ?: "" }
        ) {
            // The id is kept for submit, and the name is shown.
            selCompany = it.first!!
            vb.tvCompany.text = it.second
        }.show()
    }

    /**
     * Only swaps panels without finishing, so onBackPressed can undo it.
     */
    private fun toPwdStep() {
        step = 1
        vb.clStepOne.visibility = View.GONE
        vb.clStepTwo.visibility = View.VISIBLE
    }

    /**
     * Step 2 makes back close the screen.
     */
    override fun showRegisterSuccessView() {
        step = 2
        vb.clStepOne.visibility = View.GONE
        vb.clStepTwo.visibility = View.GONE
        vb.llRegisterSuccess.visibility = View.VISIBLE
    }

    /**
     * At step 1, back shows the first panel again with its entered values still in the views;
     * steps 0 and 2 use the default back handling.
     */
    override fun onBackPressed() {
        when (step) {
            0 -> super.onBackPressed()
            1 -> {
                vb.clStepOne.visibility = View.VISIBLE
                vb.clStepTwo.visibility = View.GONE
                step = 0
            }

            2 -> super.onBackPressed()
        }
    }
}
