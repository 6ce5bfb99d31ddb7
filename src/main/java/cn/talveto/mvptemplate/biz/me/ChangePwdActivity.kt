/*
 * Screen for changing the password. It shows the logged-in user's name and checks three input
 * fields when submit is tapped, then passes the old and new passwords to the presenter. Each check
 * stops at the first failure and shows a short message.
 */
package cn.talveto.mvptemplate.biz.me

import android.view.View
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.me.mvp.ChangePwdPresenter
import cn.talveto.mvptemplate.biz.me.mvp.ChangePwdView
import cn.talveto.mvptemplate.databinding.ActivityChangePwdBinding
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.zensaza.util.ktx.android.view.input.getTrimmedText
import cn.zensaza.util.ktx.android.view.input.isEmpty

class ChangePwdActivity : BaseMvpActivity<ChangePwdPresenter>(), ChangePwdView{
	private val vb by lazy { ActivityChangePwdBinding.inflate(layoutInflater) }

	override fun setContentView() {
		setContentView(vb.root)
	}

	override fun initPresenter(): ChangePwdPresenter {
		return ChangePwdPresenter(this)
	}

	override fun initView() {
		setTitle(R.string.change_pwd)
		vb.btSubmit.setOnClickListener(this)
	}

	override fun initData() {
		// The spaces are a fixed gap between the label and the user name.
		vb.tvPhone.text=getString(R.string.phone_number)+"              "+ UserInfoManager.requireUserInfo().userName
	}

	override fun onClick(v: View) {
		super.onClick(v)
		if (v == vb.btSubmit) {
			onSubmitClick()
		}
	}

	private fun onSubmitClick() {
		// Checks run in the order old, new, confirm. The first empty field's own hint is shown as
		// the message, so each hint must describe its field.
		if(vb.etOldPwd.isEmpty()){
			showShort(vb.etOldPwd.hint.toString())
			return
		}
		if(vb.etNewPwd.isEmpty()){
			showShort(vb.etNewPwd.hint.toString())
			return
		}
		if(vb.etPwdConfirm.isEmpty()){
			showShort(vb.etPwdConfirm.hint.toString())
			return
		}
		// Both sides are trimmed, so "abc " and "abc" count as equal. The same trimmed values are
		// what get sent below.
		if(vb.etNewPwd.getTrimmedText()!=vb.etPwdConfirm.getTrimmedText()){
			showShort("两次输入的密码不一致")
			return
		}
		mPresenter.changePwd(vb.etOldPwd.getTrimmedText(),vb.etNewPwd.getTrimmedText())
	}
}
