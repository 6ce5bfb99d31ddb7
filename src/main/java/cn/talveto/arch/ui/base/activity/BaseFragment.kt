/*
 * Base Fragment that inflates and caches a root view, then runs a one-time setup chain (initView,
 * initViewClickListeners, initData) in onResume by default or in onStart when lazy is false.
 * Subclasses supply the layout and initView. The toast and dialog helpers return early once
 * isFinished reports the lifecycle below CREATED. The loading and touch-interception helpers
 * forward to the host activity only when it implements the matching type. A lifecycle-bound
 * coroutine scope and a shared Handler, whose pending work is dropped in onDestroyView, are
 * available to subclasses.
 */
package cn.talveto.arch.ui.base.activity

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import cn.talveto.component.dialog.hint.SimpleTextOneButtonDialog
import cn.zensaza.util.ktx.android.activity.hideSoftInput
import cn.zensaza.util.ktx.android.coroutine.CoroutineSupport
import cn.zensaza.util.ktx.android.coroutine.ILoadingSupport
import cn.zensaza.util.ktx.android.coroutine.bindLifeCycle
import cn.zensaza.util.ktx.android.view.requestFocusEx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseFragment : Fragment(), View.OnClickListener, CoroutineSupport, ILoadingSupport {

    /*** 根布局 */
    protected var rootView: View? = null
    /*** 是否已经初始化完毕 */
    protected var inited = false

    /** 设置当前Fragment 的 view 是否是懒加载模式(fragment 不可见时，不进行 view 的 init) **/
    protected open val lazy = true
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so posted
     * callbacks run on that thread.
     */
    protected var mHandler = Handler()

    /** 参见 CoroutineSupport  */
    override val coroutineScope = CoroutineScope(
        SupervisorJob()
            .plus(Dispatchers.Main)
            .bindLifeCycle(lifecycle)
    )

    /**
     * The root view is kept across view recreations, for example when returning from the back
     * stack, unless needReCreateView returns true. A cached view still attached to an old parent
     * is detached first, because adding a view that already has a parent throws
     * IllegalStateException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // 设置可布局的根节点
        // 如果根view已被添加过父类，就需要现将其从父view中移除
        if (rootView == null || needReCreateView()) {
            // Inflated with a null parent, so the layout root's layout params are not resolved
            // against the container.
            rootView = inflater.inflate(setLayoutRes(), null)
        } else if (rootView?.parent != null) {
            val parent = rootView!!.parent
            (parent as ViewGroup).removeView(rootView)
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // With lazy false, setup runs as soon as the fragment starts, even if it is not yet
        // resumed.
        if (!lazy) {
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        if (lazy) {
            init()
        }
    }

    /**
     * 初始化方法, 进行 初始化 view 相关事件,数据，监听等
     */
    private fun init() {
        // onStart and onResume fire on every return to the foreground, so this flag keeps the
        // setup from repeating while it stays true.
        if (!inited) {
            inited = true
            initView()
            // 进行 view 的点击事件处理
            initViewClickListeners()
            // Data setup runs last, so it can write into views and listeners that are already
            // prepared.
            initData()
        }
    }


    /**
     * 当前Fragment 是否需要重新创建 viewd
     */
    open fun needReCreateView():Boolean{return false}

    /**
     * 设置布局layout资源文件
     *
     * @return 布局资源文件
     */
    @LayoutRes
    protected abstract fun setLayoutRes(): Int

    /**
     * 视图初始化
     */
    protected abstract fun initView()


    /**
     * 设置当前Fragment 的view中的view 的点击事件
     */
    open fun initViewClickListeners(){}

    /**
     * 数据初始化
     */
    protected open fun initData(){}


    /**
     * Subclasses registering this fragment as a click listener get the keyboard hidden on each
     * click; an override should call super to keep that.
     */
    override fun onClick(v: View) {
        hiddenKeyBoard()
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message, so delayed posts cannot touch a
        // torn-down view.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun showShort(@StringRes res: Int) {
        // 如果 fragment 已经被销毁 不进行调用
        if (isFinished()) return
        // resources throws when the fragment is not attached to a context, so unattached calls are
        // dropped.
        if (!isAdded) return
        showShort(resources.getString(res))
    }

    fun showLong(@StringRes res: Int) {
        // 如果 fragment 已经被销毁 不进行调用
        if (isFinished()) return
        showLong(resources.getString(res))
    }

    fun showShort(text: String?) {
        // 如果 fragment 已经被销毁 不进行调用
        if (isFinished()) return
        // Null or whitespace-only text shows nothing.
        if (text.isNullOrBlank()) return
        if (null != activity) {
            Toast.makeText(requireActivity(), text, Toast.LENGTH_SHORT).show()
        }
    }

    fun showLong(text: String?) {
        // 如果 fragment 已经被销毁 不进行调用
        if (text.isNullOrBlank()) return
        if (isFinished()) return
        if (null != activity) {
            Toast.makeText(requireActivity(), text, Toast.LENGTH_LONG).show()
        }
    }


    fun clearFocus() {
        if (rootView != null) {
            rootView?.requestFocusEx()
        }
    }

    fun hiddenKeyBoard() {
        activity?.hideSoftInput()
    }

    /** 参见 ILoadingSupport  */
    override fun showLoading(msg: String?) {
        (activity as? ILoadingSupport)?.showLoading(msg)
    }

    fun showLoading(){
        showLoading(null)
    }

    /** 参见 ILoadingSupport  */
    override fun dismissLoading() {
        (activity as? ILoadingSupport)?.dismissLoading()
    }

    /**
     * 显示提示信息dialog
     */
    fun showMsgHintDialog(msg: String) {
        // 如果 fragment 已经被销毁 不进行调用
        if (isFinished()) return
        if (null == activity) {
            return
        }
        // The callback only fills the content view with msg; the other views it receives are left
        // untouched here.
        SimpleTextOneButtonDialog(
            requireActivity (),
            { view: TextView, tvCotent: TextView, button: Button, dialog: SimpleTextOneButtonDialog ->
                tvCotent.text = msg
            }
        ).show()
    }

    /**
     * 防止 已经distroy 的 fragment 做ui 操作时候异常
     */
    fun isFinished(): Boolean {
        // States order as DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED, so this is true
        // both after destruction and before onCreate.
        return !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    /**
     * 拦截事件
     */
    fun interceptTouchEvent() {
       (activity as? BaseActivity)?.interceptTouchEvent()
    }

    /**
     * Does nothing unless the host activity is a BaseActivity, like interceptTouchEvent.
     */
    fun unInterceptTouchEvent() {
        (activity as? BaseActivity)?.unInterceptTouchEvent()
    }
}
