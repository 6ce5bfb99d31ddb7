/*
 * Sends the old and new password to the server in a coroutine and closes the view once the call
 * succeeds.
 */
package cn.talveto.mvptemplate.biz.me.mvp

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess

class ChangePwdPresenter(view: ChangePwdView) : BasePresenterImp<ChangePwdView>(view) {

    /**
     * 修改登录密码
     */
    fun changePwd(oldPwd: String, newPwd: String) =
        launch {
            HttpUtil.apiService
                .updatePwd(oldPwd, newPwd)
                .requireSuccess()
            // Reached only after requireSuccess returns.
            mView?.finish()
        }
}
