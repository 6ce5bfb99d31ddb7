/*
 * Holds the sign-up logic for the register screen, with each action running in launch. register
 * checks the passwords locally before it calls the API. getCompanyList picks the shop or storage
 * endpoint by role and maps either reply to (id, name) pairs. Results reach the view through
 * mView?, so they are dropped when no view is attached.
 */
package cn.talveto.mvptemplate.biz.user

import cn.talveto.arch.ui.base.BasePresenterImp
import cn.talveto.mvptemplate.R
import cn.talveto.mvptemplate.constants.BizConfig
import cn.talveto.mvptemplate.http.HttpUtil
import cn.talveto.mvptemplate.http.wrapper.requireSuccess

class RegisterPresenter(view: RegisterView) : BasePresenterImp<RegisterView>(view) {

    fun register(phone: String, role: Int, company: String, pwd: String, confirmPwd: String) =
        launch {
            // An empty password or a mismatch shows a message and returns before any request is
            // made.
            if (pwd.isEmpty()) {
                mView?.showShort(R.string.input_hint_pwd)
                return@launch
            }
            if (pwd != confirmPwd) {
                mView?.showShort(R.string.new_pwd_not_match)
                return@launch
            }
            HttpUtil.apiService
                .register(phone, pwd, role, company)
                .requireSuccess()
            // This is reached only after requireSuccess has returned.
            mView?.showRegisterSuccessView()
        }

    /**
     * 根据条件查询门店/仓库
     */
    fun getCompanyList(selRole: Int) = launch {
        val pairs: List<Pair<String?, String?>>
        // Every role except ROLE_DEPOT gets shops, and ROLE_DEPOT gets storages; both become (id,
        // name) pairs, so the view need not know which.
        if (selRole != BizConfig.ROLE_DEPOT) {
            pairs = HttpUtil.apiService.getShopByRoleId().requireSuccess().wrapperData().map {
                it.shopId to it.shopName
            }
        } else {
            pairs = HttpUtil.apiService.getStorageByRoleId().requireSuccess().wrapperData().map {
                it.storageId to it.storageCompany
            }
        }
        mView?.showCompanyPicker(pairs)
    }
}
