/*
 * Fragment base that builds its presenter lazily through initPresenter and detaches it before the
 * base fragment's view teardown.
 */
package library.common.base.activity

import cn.talveto.arch.ui.base.BasePresenter
import cn.talveto.arch.ui.base.activity.BaseFragment

abstract class BaseMvpFragment<T : BasePresenter> : BaseFragment() {
    /**
     * 延迟加载p层
     */
    protected val mPresenter by lazy { initPresenter() }

    override fun onDestroyView() {
        // If mPresenter was never read before, this call still runs initPresenter first.
        mPresenter.disattached()
        super.onDestroyView()
    }

    protected abstract fun initPresenter(): T
}
