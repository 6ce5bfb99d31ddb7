/*
 * Checks the password reset form in a fixed order: empty phone, then empty password, then a
 * confirmation mismatch. It shows the hint for the first failing check through the view and stops
 * there.
 */
package cn.talveto.mvptemplate.biz.user

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R

class ForgetPwdPresenter(view: ForgetPwdView) : BasePresenterImp<ForgetPwdView>(view) {

    fun submit(phone: String, pwd: String, confirmPwd: String) {
        if (phone.isEmpty()) {
            mView?.showShort(R.string.input_hint_phone)
            return
        }
        if (pwd.isEmpty()) {
            mView?.showShort(R.string.input_hint_new_pwd)
            return
        }
        if (pwd != confirmPwd) {
            mView?.showShort(R.string.new_pwd_not_match)
            return
        }

    }


}
