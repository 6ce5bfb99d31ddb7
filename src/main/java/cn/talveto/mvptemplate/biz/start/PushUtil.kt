/*
 * Keeps push-related state for the start flow. On Android 8.0 and later it creates a
 * high-importance notification channel. It holds an in-memory flag recording that a push message
 * opened the app, and it restarts the MobPush service when that service is stopped. RouterActivity
 * sets the flag and reads it through hasPush, while SplashActivity clears it through
 * getHasPushAndRemove when no user is logged in. The flag lives only in this process, so it starts
 * false again after every process restart.
 */
package cn.talveto.mvptemplate.biz.start

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.elvishew.xlog.XLog
import com.mob.pushsdk.MobPush

object PushUtil {
    private const val CHANNEL_ID = "important_message"//渠道id
    private const val CHANNEL_NAME = "重要消息"//渠道名称
    private var pushFlag = false
    val hasPush: Boolean get() = pushFlag

    fun registerNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            // 先检查通道是否已存在
            val channel = notificationManager.getNotificationChannel(CHANNEL_ID)
            XLog.i("notificationChannel: $CHANNEL_ID exist: ${(channel != null)}")

            // When no channel exists, channel is null and reading importance throws. The catch
            // logs that and falls through to creating the channel, so only an existing
            // high-importance channel returns early.
            if (channel.importance == NotificationManager.IMPORTANCE_HIGH) {
                XLog.i("notificationChannel: $CHANNEL_ID 是高级别通知")
                return
            }
        } catch (e: Exception) {
            XLog.e(e)
        }

        XLog.i("notificationChannel: $CHANNEL_ID 不存在，或不是高级别通知")
        //定义通道属性
        val notifyChannel = NotificationChannel(
            CHANNEL_ID,//id
            CHANNEL_NAME,//渠道名称
            NotificationManager.IMPORTANCE_HIGH
        )
        notifyChannel.apply {
            enableLights(true)//是否开启指示灯
            enableVibration(true)//是否让通知拥有震动
            setShowBadge(true)//设置是否显示角标\展示icon右上脚小红点
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                setAllowBubbles(true)//是否允许通知出现在悬浮图标中
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC//设置在锁屏界面上显示这条通知
        }
        //注册通道
        notificationManager.createNotificationChannel(notifyChannel)
        XLog.i("notificationChannel: $CHANNEL_ID 创建成功")
    }

    fun setHasPush() {
        pushFlag = true
    }

    /**
     * 获取是否有推送标志，是就移除，返回true
     */
    fun getHasPushAndRemove(): Boolean {
        if (pushFlag) {
            pushFlag = false
            return true
        }
        return false
    }

    fun ensureStart() {
        if (MobPush.isPushStopped()) {
            MobPush.restartPush()
        }
    }
}
