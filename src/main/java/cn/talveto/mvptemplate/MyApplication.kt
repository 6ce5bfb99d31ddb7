/*
 * Sets up process-wide services when the app process starts. Android calls attachBaseContext
 * before onCreate, so the language-wrapped context and, in the main process only, InitManager
 * startup come first. onCreate then configures XLog to print to logcat and to dated files, and
 * sets up the notification channel, crash reporting, push and multi-language support in a fixed
 * order.
 */
package cn.talveto.mvptemplate

import android.app.Application
import android.content.Context
import cn.talveto.mvptemplate.biz.start.PushUtil
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.push.MyMobPushReceiver
import cn.talveto.mvptemplate.startup.InitManager
import cn.talveto.mvptemplate.util.LogUtil
import cn.zensaza.util.ktx.android.process.ProcessUtil
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.DefaultFlattener
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.hjq.language.MultiLanguages
import com.mob.pushsdk.MobPush
import com.orhanobut.logger.kt.KLog
import com.tencent.bugly.crashreport.CrashReport
import java.text.SimpleDateFormat
import java.util.Date

class MyApplication : Application() {

    /**
     * Runs in every process, unlike the InitManager call in attachBaseContext, and logging is
     * configured before any other step here.
     */
    override fun onCreate() {
        super.onCreate()
        initLog()
        PushUtil.registerNotificationChannel(this)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // The receiver is added before initMobPush below, so it is already in place when the push
        // SDK starts.
        MobPush.addPushReceiver(MyMobPushReceiver())

        // The registration id is handed to this callback and is only logged here, at error level.
        MobPush.getRegistrationId {
            KLog.e("MobPush-RegistrationId:$it")
        }
        MobPush.initMobPush()
        MultiLanguages.init(this)
        ProcessUtil.isMainProcess(this)
    }

    private fun resetHttpClient( url: String?, code: Int) {
        HttpUtil.resetClient()
    }

    /**
     * 日志初始化
     */
    private fun initLog() {
        //日志初始化
        val config: LogConfiguration = LogConfiguration.Builder()
            .logLevel(
                LogLevel.ALL // 指定日志级别，低于该级别的日志将不会被打印
            )
            .tag("XXXLOG") // 指定 TAG，默认为 "NTLog"
            .enableThreadInfo() // 允许打印线程信息，默认禁止
            .enableStackTrace(2) // 允许打印深度为2的调用栈信息，默认禁止
            .enableBorder() // 允许打印日志边框，默认禁止
            .build()
        val androidPrinter: Printer = AndroidPrinter(true) // 通过 android.util.Log 打印日志的打印器
        val filePrinter = FilePrinter.Builder(LogUtil.getLogDir().absolutePath) // 指定保存日志文件的路径
            .fileNameGenerator(DateFileNameGenerator()) // 指定日志文件名生成器，默认为 ChangelessFileNameGenerator("log")
            .backupStrategy(NeverBackupStrategy()) // 指定日志文件备份策略，默认为 FileSizeBackupStrategy(1024 * 1024)
            .cleanStrategy(FileLastModifiedCleanStrategy(86400000 * 5)) // 指定日志文件清除策略，默认为 NeverCleanStrategy()
            .flattener(object : DefaultFlattener() {
                private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS") //当前日志组装格式
                // A single Date is reused: flatten overwrites its time for every record instead of
                // creating a new one.
                private val date = Date()
                override fun flatten(
                    timeMillis: Long,
                    level: Int,
                    tag: String,
                    message: String
                ): CharSequence {
                    date.time = timeMillis
                    return (timeMillis.toString() + " | " + format.format(date) + "|"
                            + LogLevel.getShortLevelName(level) + "|"
                            + tag + "|" + message)
                }
            }
            ).build()

        // LogLevel.ALL lets every record through, so both printers receive all of them.
        XLog.init(
            config,  // 指定日志配置，如果不指定，会默认使用 new LogConfiguration.Builder().build()
            androidPrinter,
            filePrinter // 添加任意多的打印器。如果没有添加任何打印器，会默认使用 AndroidPrinter(Android)/ConsolePrinter(java)
        )
    }

    /**
     * Android calls this before onCreate, so InitManager starts before logging, push and crash
     * reporting are set up; the wrapped context lets MultiLanguages apply the app's selected
     * language to resources.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(MultiLanguages.attach(base))
        //应用初始化
        if (ProcessUtil.isMainProcess(this)) InitManager.startApplication(this)

    }

}
