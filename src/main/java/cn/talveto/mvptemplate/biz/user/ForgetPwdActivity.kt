/*
 * Collects a phone number, a new password and its confirmation from a view-binding layout, and on
 * submit passes them trimmed to ForgetPwdPresenter. The presenter checks them and reports back
 * through ForgetPwdView, where showSubmitSuccess reveals a success panel.
 */
package cn.talveto.mvptemplate.biz.user

import android.view.View
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.databinding.ActivityForgetPwdBinding
import cn.zensaza.util.ktx.android.view.input.getTrimmedText

@Deprecated("功能移除")
class ForgetPwdActivity:BaseMvpActivity<ForgetPwdPresenter>(), ForgetPwdView {
    /**
     * Inflated once, on first access. setContentView attaches its root, so the views that the
     * listeners and onClick compare against are the ones on screen.
     */
    private val vb:ActivityForgetPwdBinding by lazy {
        ActivityForgetPwdBinding.inflate(layoutInflater)
    }

    override fun setContentView() {
        setContentView(vb.root)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initViewEventListeners() {
        vb.btSubmit.setOnClickListener(this)
        vb.ivCountry.setOnClickListener(this)
        vb.tvCountry.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v){
            vb.btSubmit -> {
                mPresenter.submit(vb.etPhone.getTrimmedText(), vb.etPwd.getTrimmedText(), vb.etPwdConfirm.getTrimmedText())
            }
            vb.ivCountry -> {
            }
            vb.tvCountry -> {
            }
        }
    }

    override fun initPresenter(): ForgetPwdPresenter {
       return ForgetPwdPresenter(this)
    }

    override fun showSubmitSuccess() {
        vb.llSubmitSuccess.visibility = View.VISIBLE
    }
}
