/*
 * Abstract activity base that runs a fixed startup sequence and shares UI helpers with subclasses.
 * onCreate locks portrait, finishes a duplicate splash screen, restores saved intent extras, calls
 * setContentView, applies the status bar theme, then runs initActivity. initActivity wires the
 * title back button, calls initView and initViewEventListeners, and posts initData. Toasts, a
 * counted loading dialog and a touch-blocking flag come from the implemented interfaces. Font
 * scale is held at 1, and the base context is wrapped for language switching.
 */
package cn.talveto.arch.ui.base.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import cn.talveto.arch.R
import cn.talveto.arch.databinding.LayoutTitleBinding
import cn.talveto.arch.ui.base.BaseView
import cn.talveto.arch.ui.dialog.MsgLoadingDialog
import cn.talveto.component.dialog.hint.SimpleTextOneButtonDialog
import cn.zensaza.util.ktx.android.activity.hideSoftInput
import cn.zensaza.util.ktx.android.coroutine.CoroutineSupport
import cn.zensaza.util.ktx.android.coroutine.ILoadingSupport
import cn.zensaza.util.ktx.android.coroutine.bindLifeCycle
import cn.zensaza.util.ktx.android.screen.NotchUtil
import cn.zensaza.util.ktx.comm.kotlin.isInitialized
import com.hjq.language.MultiLanguages
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import qiu.niorgai.StatusBarCompat

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener, CoroutineSupport,
    ILoadingSupport, BaseView {
    /**
     * Subclasses override this to true for a launch screen; if that activity is not the task root,
     * onCreate finishes it before any layout work.
     */
    protected open val isSplashActivity: Boolean = false

    protected lateinit var mContext: BaseActivity
    protected val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    /**
     * Binds the shared title layout from whichever root id the subclass layout contains, trying
     * v_title_root before title_wrapper; it is null when neither exists, so callers use safe
     * calls.
     */
    protected val titleLayoutBinding by lazy {
        findViewById<View>(R.id.v_title_root)?.let {
            LayoutTitleBinding.bind(it)
        } ?: findViewById<View>(R.id.title_wrapper)?.let { LayoutTitleBinding.bind(it) }
    }
    protected val contentV by lazy { findViewById<ViewGroup>(android.R.id.content) }
    /**
     * Its pending posts, initData and the delayed finish, are all removed in onDestroy.
     */
    private val mHandler = Handler()
    internal val msgLoadingDialog by lazy { MsgLoadingDialog(this) }
    /**
     * While true, dispatchTouchEvent consumes every touch before any view sees it.
     */
    private var interceptTouchEvent: Boolean = false
    /**
     * A SupervisorJob on the main dispatcher, bound to this lifecycle, so one failed child
     * coroutine does not cancel its siblings.
     */
    override val coroutineScope: CoroutineScope =
        CoroutineScope(bindLifeCycle(SupervisorJob() + Dispatchers.Main, lifecycle))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //禁止横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Returns before mContext is set, so nothing else in onCreate runs for the finished
        // duplicate.
        if (isSplashActivity && !isTaskRoot) {
            finish()
            return
        }
        // Runs before setContentView, so restored extras are back in intent when initView and
        // initData read it.
        restoreState(savedInstanceState)
        initWindow()
        mContext = this
        setContentView()
        setStatusBarTheme()
        initActivity()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Copies the activity title into tvTitle; both overloads do this so text and resource
        // titles stay in sync.
        setTitleCompat()
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        setTitleCompat()
    }

    protected fun setTitleCompat() {
        tvTitle?.text = title
    }

    protected abstract fun setContentView()

    private fun setStatusBarTheme() {
        setStatusBarColor()
        titleLayoutBinding?.vSystem?.let { NotchUtil.setHeight(it) }
    }

    open fun setStatusBarColor() {
        StatusBarCompat.translucentStatusBar(this, true, true)
    }

    protected fun initWindow() {

    }

    protected open fun initViewEventListeners() {}

    protected abstract fun initView()

    protected abstract fun initData()

    open fun initActivity() {
        titleLayoutBinding?.ivTitleLeft?.setOnClickListener { onBackPressed() }
        initView()
        initViewEventListeners()
        // Posting defers initData until onCreate has returned, so the views set up by initView
        // already exist.
        mHandler.post {
            initData()
        }
    }

    override fun notifyDataChanged() {}
    override fun showShort(res: Int) {
        showShort(resources.getString(res))
    }

    override fun showLong(res: Int) {
        showLong(resources.getString(res))
    }

    override fun showShort(text: String?) {
        // Null, empty or whitespace-only text shows nothing.
        if (text.isNullOrBlank()) return
        uiThread { ToastUtils.show(text) }
    }

    override fun showLong(text: String?) {
        if (text.isNullOrBlank()) return
        uiThread { Toast.makeText(this, text, Toast.LENGTH_LONG).show() }
    }

    /**
     * Counts open showLoading calls. Example: two showLoading calls then one dismissLoading keep
     * the dialog visible, and a second dismissLoading closes it.
     */
    private var loadingDialogLock = 0
    override fun showLoading(msg: String?) {
        uiThread {
            if (isFinish()) return@uiThread
            // A call made while the dialog is already visible only replaces its message, but it
            // still raises the count.
            loadingDialogLock++
            if (msgLoadingDialog.isShowing) {
                msgLoadingDialog.updateMsg(msg ?: "")
            } else {
                msgLoadingDialog.msg = msg ?: ""
                msgLoadingDialog.show()
            }
        }
    }

    override fun dismissLoading() {
        uiThread {
            // The count never drops below zero, so extra dismiss calls leave it at zero.
            if (loadingDialogLock > 0) loadingDialogLock--
            if (loadingDialogLock > 0) return@uiThread
            if (msgLoadingDialog.isShowing) {
                msgLoadingDialog.dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (intent.extras != null) {
            // Stores the extras under "save_intent" so restoreState can put them back onto the
            // recreated intent.
            outState.putBundle("save_intent", intent.extras)
        }
        super.onSaveInstanceState(outState)
    }

    protected open fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            bundle.getBundle("save_intent")?.let { intent.putExtras(it) }
        }
    }

    override fun onDestroy() {
        hiddenKeyBoard()
        if (::msgLoadingDialog.isInitialized && msgLoadingDialog.isShowing) {
            msgLoadingDialog.dismiss()
        }
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    protected fun hiddenKeyBoard() {
        hideSoftInput(this)
        clearFocus()
    }

    override fun onClick(v: View) {
        hiddenKeyBoard()
        clearFocus()
    }

    /**
     * 关闭页面 在等待框展示期间关闭页面
     */
    fun finishWaitDialog() {
        display(205) {
            finish()
        }
        //超过最长关闭时间后还没关闭页面则强制关闭页面
        mHandler.postDelayed({ finish() }, 250L)
    }

    /**
     * Activity 是否销毁
     */
    fun isFinish(): Boolean {
        // True when the state is DESTROYED or INITIALIZED; showLoading uses it to skip a dialog on
        // an activity that is gone.
        return !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    override fun showMsgHintDialog(msg: String) {
        if (isDestroyed) return
        SimpleTextOneButtonDialog(this) { _, tvCotent, _, _ -> tvCotent.text = msg }.show();
    }

    fun clearFocus() {
        window?.decorView?.clearFocus()
    }

    /**
     * 禁止字体改变
     * 监听系统字体的变化，当发生变化时由重新更改，使得系统字体的更改不会改变APP的字体大小
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // fontScale is reset before super runs, and reading resources makes getResources apply
        // scale 1 again.
        if (newConfig.fontScale != 1f) {
            newConfig.fontScale = 1f
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        //代码中判断系统字体是否发生改变，来重置configuration使用标准的字体大小
        val resources = super.getResources()
        // Example: a system fontScale of 1.3 is set to 1.0 and applied through
        // updateConfiguration, so sp sizes render at default scale.
        if (resources.configuration.fontScale != 1f) {
            resources.configuration.fontScale = 1.0f
            resources.updateConfiguration(
                resources.configuration,
                resources.displayMetrics
            );
        }
        return resources
    }

    fun showSoftInput(context: Context, view: View) {
        //软键盘弹出,获取到EditText焦点
        view.requestFocus()
        val imm =
            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without calling super marks the event handled, so no view receives
        // touches until unInterceptTouchEvent.
        if (interceptTouchEvent) return true
        return super.dispatchTouchEvent(ev)
    }

    override fun interceptTouchEvent() {
        this.interceptTouchEvent = true
    }

    override fun unInterceptTouchEvent() {
        this.interceptTouchEvent = false
    }

    override fun attachBaseContext(newBase: Context?) {
        // MultiLanguages wraps the context before attach, so resources load in the locale chosen
        // in the app.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }
}
