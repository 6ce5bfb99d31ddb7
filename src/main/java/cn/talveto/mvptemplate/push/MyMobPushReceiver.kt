/*
 * Handles the push SDK's callbacks for custom messages, notifications, notification opens, tags
 * and aliases. Each callback returns early when the context or its payload is null, and otherwise
 * logs what it received. Only the notification-opened callback does more: it records that a push
 * arrived through PushUtil, then opens RouterActivity.
 */
package cn.talveto.mvptemplate.push

import android.content.Context
import android.content.Intent
import cn.talveto.mvptemplate.biz.start.PushUtil
import cn.talveto.mvptemplate.biz.start.RouterActivity
import com.elvishew.xlog.XLog
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver

class MyMobPushReceiver : MobPushReceiver {
    override fun onCustomMessageReceive(context: Context?, message: MobPushCustomMessage?) {
        if (context == null) return
        if (message == null) return
        XLog.i("${message.content}, $message")
    }

    override fun onNotifyMessageReceive(context: Context?, message: MobPushNotifyMessage?) {
        if (context == null) return
        if (message == null) return
        XLog.i("${message.content}, $message")
    }

    override fun onNotifyMessageOpenedReceive(context: Context?, message: MobPushNotifyMessage?) {
        if (context == null) return
        if (message == null) return
        XLog.i("${message.content}, $message")

        // The push flag is set before the activity is started, so it is already recorded by the
        // time RouterActivity launches.
        PushUtil.setHasPush()
        // NEW_TASK is required because the receiver's context is not necessarily an Activity, and
        // starting an activity from a non-Activity context needs this flag.
        context.startActivity(Intent(context, RouterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onTagsCallback(context: Context?, tags: Array<out String>?, operation: Int, errorCode: Int) {
        if (context == null) return
        if (tags == null) return
        XLog.i("$tags, $operation, $errorCode")
    }

    override fun onAliasCallback(context: Context?, alias: String?, operation: Int, errorCode: Int) {
        if (context == null) return
        if (alias == null) return
        XLog.i("$alias, $operation, $errorCode")
    }
}
