/*
 * Shows no layout of its own and records the privacy policy grant with MobSDK. It then runs
 * startup initialization and makes sure push is running. After one second it routes to the home or
 * login screen and closes itself.
 */
package cn.talveto.mvptemplate.biz.start

import android.content.Intent
import android.os.Bundle

import cn.talveto.arch.ui.base.activity.BaseActivity
import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.biz.user.LoginActivity
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.talveto.mvptemplate.startup.InitManager

import com.elvishew.xlog.XLog
import com.mob.MobSDK
import com.mob.pushsdk.MobPush

import kotlinx.coroutines.delay

/**
 * 欢迎页面，跳转首页
 */
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setContentView() {

    }

    override fun initView() {
        MobSDK.submitPolicyGrantResult(true)
    }

    override fun initData() {
        InitManager.startSplash(application)
        PushUtil.ensureStart()
        launchSilent {
            // After the 1000 ms wait, a logged-in user gets a push alias of the user name plus
            // "-prod" and goes to the home screen. Otherwise the pending push flag is cleared
            // before LoginActivity opens.
            delay(1000)
//            判断时候登录，是跳转相应页面
            if (UserInfoManager.isLogin()) {
                MobPush.setAlias("${UserInfoManager.getUserInfo()?.userName}-prod")
                startActivity(Intent(this@SplashActivity, NewHomeActivity::class.java))
            } else {
                XLog.w("未登录,跳转登录页面,移除推送消息")
                PushUtil.getHasPushAndRemove()
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            }
            finish()
        }
    }

}
