/*
 * Account screen that shows the user name and the current language. It offers rows for changing
 * the password, choosing a language, logging out and emailing logs. Every click goes through
 * onClick, which starts the matching action. A chosen language goes to the presenter. The MeView
 * method changeLanguage applies a locale and restarts the app from the home screen. Logout clears
 * the user info and leaves only login screens open.
 */
package cn.talveto.mvptemplate.biz.me

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.component.dialog.hint.showConfirm
import cn.talveto.component.dialog.picker.CommonPickDialog
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.biz.me.mvp.MePresenter
import cn.talveto.mvptemplate.biz.me.mvp.MeView
import cn.talveto.mvptemplate.biz.user.LoginActivity
import cn.talveto.mvptemplate.databinding.ActivityMeBinding
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.talveto.mvptemplate.util.LogUtil
import cn.zensaza.util.ktx.android.activity.ActivityStackManager
import cn.yzl.library.email.MailSendUtil
import com.hjq.language.MultiLanguages
import java.util.Locale

class MeActivity : BaseMvpActivity<MePresenter>(), MeView {
	private val vb by lazy { ActivityMeBinding.inflate(layoutInflater) }
	override fun setContentView() {
		setContentView(vb.root)
	}

	override fun initPresenter(): MePresenter {
		return MePresenter(this)
	}

	override fun initView() {
		setTitle(R.string.me)
	}

	override fun initViewEventListeners() {
		super.initViewEventListeners()
		vb.run {
			llChangePwd.setOnClickListener(this@MeActivity)
			llLogout.setOnClickListener(this@MeActivity)
			llChangeLanguage.setOnClickListener(this@MeActivity)
			llSendLog.setOnClickListener(this@MeActivity)
		}
	}

	override fun initData() {
		vb.run {
			tvAccount.text=UserInfoManager.requireUserInfo().userName
			// Only a match with Locale.CHINA shows the Chinese label. Any other app language,
			// including one that was never set, shows "English".
			tvLanguage.text=if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.CHINA)) "简体中文" else "English"
		}
	}

	override fun onClick(v: View) {
		super.onClick(v)
		if(v == vb.llChangePwd) {
			this.startActivity(Intent(this, ChangePwdActivity::class.java))
		}else if (v == vb.llChangeLanguage) {
			// The picker takes a title setter, the fixed labels, an identity label mapper and a
			// selection callback.
			val dialog = CommonPickDialog(
				this,
				{
					it.text=getString(R.string.change_language)
				},
				listOf("简体中文","English"),
				{it},
				{
					// The label is mapped back to a Locale by exact text, so it must match the
					// list above. Any label other than the Chinese one selects English.
					if(it=="简体中文") mPresenter.changeLanguage(Locale.CHINA) else mPresenter.changeLanguage(Locale.ENGLISH)
				}
			)
			dialog.show()
		}else if (v == vb.llLogout){
			showConfirm(this, "确定要退出登录吗？"){
				doLogout()
			}
		}else if (v == vb.llSendLog){
			// The sending account's auth code is a setting (mail.authCode), not kept in the code.
			MailSendUtil.init(System.getProperty("mail.user", "log-sender@mail.example"), "smtp.qq.com", "465", System.getProperty("mail.authCode", ""))
			// Sending runs inside a coroutine. The boolean result picks the success or failure
			// message.
			launch{
				val res=LogUtil.sendLogs()
				showShort(if(res) R.string.send_success else R.string.send_fail)
			}
		}
	}

	override fun changeLanguage(target: Locale) {
		MultiLanguages.setAppLanguage(this,target)
		// close every other screen and restart from home so the new locale applies everywhere
		ActivityStackManager.list.filter { it!=this }.forEach { it.finish() }
		startActivity(Intent(this,NewHomeActivity::class.java))
		// Finishing this screen as well leaves the new home screen as the only one open.
		finish()
	}

	private fun doLogout() {
		UserInfoManager.logout()
		// The login screen is started before the others are finished. The filter keeps any
		// LoginActivity, and this screen is finished along with the rest.
		startActivity(Intent(this, LoginActivity::class.java))
		ActivityStackManager.list.filter { it !is LoginActivity }.forEach { it.finish() }
	}
}
