package cn.talveto.mvptemplate.startup

import android.app.Application
import cn.talveto.mvptemplate.startup.imp.ActivityStackInitializer
import cn.talveto.mvptemplate.startup.imp.CoroutineSupportInitializer
import cn.talveto.mvptemplate.startup.imp.KLogInitializer
import cn.talveto.mvptemplate.startup.imp.MMKVInitializer
import cn.talveto.mvptemplate.startup.imp.MoshiInitializer
import cn.talveto.mvptemplate.startup.imp.ToastUtilsInitializer
import cn.talveto.mvptemplate.startup.imp.UpgradeInitializer
import cn.zensaza.util.ktx.android.context.ContextHolder

/**
 * 应用启动初始化: each [Initializer] runs once per Application, in list order.
 */
object InitManager {

    /**
     * Run from Application.attachBaseContext, before any screen: the global context first (the
     * lazy initializers and most helpers read it), the log next so the rest can log, then the
     * stores and tools screens use at once. Toasts come before coroutine support, whose toast
     * provider shows them.
     */
    private val applicationInitializers = listOf(
        KLogInitializer,
        MMKVInitializer,
        ActivityStackInitializer,
        MoshiInitializer,
        ToastUtilsInitializer,
        CoroutineSupportInitializer
    )

    /**
     * Run from the splash screen: the upgrade check shows its dialog on the current activity and
     * calls the backend, so it needs an activity on the stack and everything above.
     */
    private val splashInitializers = listOf<Initializer>(UpgradeInitializer)

    /**
     * What has run, for [doneFor]; a new Application (a new process, or a new test) starts over.
     */
    private val done = HashSet<Initializer>()
    private var doneFor: Application? = null

    fun startApplication(app: Application) {
        ContextHolder.init(app)
        run(app, applicationInitializers)
    }

    /**
     * Also makes sure the application step ran (it is skipped where attachBaseContext did it).
     */
    fun startSplash(app: Application) {
        startApplication(app)
        run(app, splashInitializers)
    }

    @Synchronized
    private fun run(app: Application, initializers: List<Initializer>) {
        if (doneFor !== app) {
            done.clear()
            doneFor = app
        }
        initializers.forEach {
            // marked only once it returns, so one that throws is tried again next time
            if (it !in done) {
                it.init(app)
                done += it
            }
        }
    }
}
