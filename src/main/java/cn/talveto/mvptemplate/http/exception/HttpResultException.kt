/*
 * Wraps a failed HttpResultParent as a coroutine exception whose message and toast text are the
 * result's msg, or a fixed default when msg is null.
 */
package cn.talveto.mvptemplate.http.exception

import cn.talveto.mvptemplate.http.wrapper.HttpResultParent
import cn.zensaza.util.ktx.android.coroutine.CoroutineParentException

class HttpResultException(private val result: HttpResultParent, private val showToast: Boolean = true) :
    CoroutineParentException(result.msg ?: "未知错误") {
    override fun showToast(): Boolean = showToast

    override fun toastMsg(): String? = message
}
