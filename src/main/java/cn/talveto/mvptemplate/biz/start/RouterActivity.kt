/*
 * Handles launches from a tapped push notification and forwards them by app state. When this
 * activity is the task's root, it goes to SplashActivity. When other activities exist and a user
 * is logged in, it goes to NewHomeActivity. Otherwise it just closes. In the first two cases it
 * sets PushUtil's pending-push flag for the next screens.
 */
package cn.talveto.mvptemplate.biz.start

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.talveto.mvptemplate.biz.home.NewHomeActivity
import cn.talveto.mvptemplate.manager.UserInfoManager

import com.elvishew.xlog.XLog
import com.mob.pushsdk.MobPushUtils

/**
 * 推送消息启动页
 */
class RouterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
//        分析点击推送消息时携带的参数
        val data = MobPushUtils.parseSchemePluginPushIntent(intent)
        // Proceeds if either the parsed scheme data is present or a push flag is already pending.
        // Only with neither does it close at once.
        if (data == null && !PushUtil.hasPush) {
            XLog.e("推送消息参数为空")
            finish()
            return
        }
        // 跳转到启动类，进行初始化工作
        XLog.i(data?.toString() ?: "null")

        if (isTaskRoot) {
            PushUtil.setHasPush()
            XLog.i("isTaskRoot=true, 设置hasPush,跳转主页面")
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        } else {
            XLog.i("isTaskRoot=false")
            // 应用已启动，根据登录状态跳转到对应页面
            if (UserInfoManager.isLogin()) {
                PushUtil.setHasPush()
                XLog.i("已登录,跳转主页面")
                startActivity(Intent(this, NewHomeActivity::class.java))
                finish()
            } else {
//                此时应该是登录页面显示中，关闭本路由页面
                XLog.i("未登录,此时应该是登录页面显示中, 关闭本路由页面")
                finish()
            }
        }
    }
}
