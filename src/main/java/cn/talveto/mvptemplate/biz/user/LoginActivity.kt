/*
 * Login screen that reads the phone and password, asks for location permissions, then passes the
 * trimmed input and the remember flag to LoginPresenter, which calls toMainActivity on success.
 * Loading data may first show a token-expired notice and close other tracked activities. It then
 * prefills any saved account and logs out through UserInfoManager. toMainActivity may switch the
 * app language before it opens the home screen and finishes itself.
 */
package cn.talveto.mvptemplate.biz.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import cn.talveto.arch.ui.base.activity.BaseMvpActivity
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.biz.test.SerialPortTestActivity
import cn.talveto.mvptemplate.databinding.ActivityLoginBinding
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.zensaza.util.ktx.android.activity.ActivityStackManager
import cn.zensaza.util.ktx.android.permission.PermissionUtil
import cn.zensaza.util.ktx.android.view.input.getTrimmedText
import com.amap.api.maps.MapsInitializer
import com.hjq.language.MultiLanguages
import java.util.Locale

class LoginActivity : BaseMvpActivity<LoginPresenter>(), LoginView {
    companion object {
        /**
         * tokenTimeOut 登录超时
         */
        fun createIntent(context: Context, tokenTimeOut: Boolean = false): Intent {
            // tokenTimeOut reads this extra back by the same key, and it defaults to false when
            // the extra is absent.
            return Intent(context, LoginActivity::class.java).putExtra("tokenTimeOut", tokenTimeOut)
        }
    }

    private val vb: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    private val tokenTimeOut: Boolean by lazy { intent.getBooleanExtra("tokenTimeOut", false) }

    /**
     * **手动setContentView**
     */
    override fun setContentView() {
        setContentView(vb.root)
    }

    /**
     * **初始化View，不包含事件监听**
     */
    override fun initView() {
        // 高德地图隐私合规设置
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
    }

    /**
     * **初始化事件监听**
     */
    override fun initViewEventListeners() {
        vb.btLogin.setOnClickListener(this)
        vb.tvTest.setOnClickListener(this)
        vb.tvForgetPwd.setOnClickListener(this)
        vb.ivRemember.setOnClickListener(this)
        vb.tvRemember.setOnClickListener(this)
        vb.ivRegister.setOnClickListener(this)
        // The test entry keeps its listener but starts hidden, so its click branch runs only if
        // something shows it again.
        vb.tvTest.visibility = View.GONE
    }

    /**
     * **获取Data**
     */
    override fun initData() {
        if (tokenTimeOut) {
            showShort(getString(R.string.token_expired))
            // Finishes each tracked activity that is not a LoginActivity, so screens from the
            // expired session close while login instances stay.
            ActivityStackManager.list.filter {
                it !is LoginActivity
            }.forEach {
                it.finish()
            }
        }
        UserInfoManager.getAccount()?.let {
            // The saved account string is split on commas as phone then password. For example,
            // "1380,abc" puts 1380 in the phone field and abc in the password field, and marks
            // remember as selected.
            if (it.isNotBlank()) {
                it.split(",")[0].also {
                    vb.etPhone.setText(it)
                }
                vb.etPwd.setText(it.split(",")[1])
                vb.ivRemember.isSelected = true
            }
        }
        UserInfoManager.logout()
    }

    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            vb.btLogin -> {
                val permissions =
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                // doLogin runs only inside the permission callback, so the fields are read when
                // that callback fires rather than at the tap.
                PermissionUtil.reqPermission(this, permissions) {
                    doLogin()
                }
            }
            (vb.ivRemember), vb.tvRemember -> {
                // The icon and the label flip one shared state, ivRemember.isSelected, which
                // doLogin sends as the remember flag.
                vb.ivRemember.isSelected = !vb.ivRemember.isSelected
            }

            vb.ivRegister -> {
                startActivity(Intent(this, RegisterActivity::class.java))
            }
            vb.tvTest -> startActivity(Intent(this, SerialPortTestActivity::class.java))
            vb.tvForgetPwd -> {

            }
        }
    }

    private fun doLogin() {
        mPresenter.login(
            vb.etPhone.getTrimmedText(),
            vb.etPwd.getTrimmedText(),
            vb.ivRemember.isSelected
        )
    }

    override fun toMainActivity(changeLocale: Locale?) {
        // A null locale means the account already matches the app language. Finishing after the
        // start keeps login out of the back stack.
        if (changeLocale != null) {
            MultiLanguages.setAppLanguage(this, changeLocale)
        }
        startActivity(Intent(this, NewHomeActivity::class.java))
        finish()
    }
}
