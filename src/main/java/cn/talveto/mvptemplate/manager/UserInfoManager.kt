/*
 * Persists the login token, user profile, company info and a remembered account in the default
 * MMKV instance, which UpgradeManager also uses. Login state is simply whether a token is stored.
 * logout removes the token, the user info and the push alias, but leaves company info and the
 * remembered account in place.
 */
package cn.talveto.mvptemplate.manager

import cn.talveto.mvptemplate.bean.dto.UserInfoDto
import cn.talveto.mvptemplate.bean.po.CompanyInfoPo
import cn.zensaza.util.ktx.android.context.getGlobalContext
import com.mob.pushsdk.MobPush
import com.tencent.mmkv.MMKV

object UserInfoManager {

    /**
     * SYNCHRONIZED lazy initialization runs MMKV.initialize exactly once before first use, from
     * whichever thread gets here first.
     */
    val mmkv by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        MMKV.initialize(getGlobalContext())
        return@lazy MMKV.defaultMMKV()
    }

    fun saveToken(token: String) {
        mmkv.encode("token", token)
    }

    fun isLogin(): Boolean {
        return mmkv.decodeString("token") != null
    }

    fun getToken(): String? {
        return mmkv.decodeString("token")
    }

    fun saveUserInfo(userInfo: UserInfoDto) {
        mmkv.encode("userInfo", userInfo)
    }

    fun getUserInfo(): UserInfoDto? {
        return mmkv.decodeParcelable<UserInfoDto>("userInfo", UserInfoDto::class.java)
    }

    fun requireUserInfo(): UserInfoDto {
        // Throws when no profile is stored, for callers that require a logged-in user.
        return getUserInfo() ?: throw IllegalStateException("用户信息获取失败")
    }

    fun isDepot(): Boolean {
        return getUserInfo()?.isDepot() ?: false
    }

    fun logout() {
        mmkv.remove("token")
        mmkv.remove("userInfo")
        MobPush.deleteAlias()
    }

    fun saveCompanyInfo(companyInfoPo: CompanyInfoPo) {
        mmkv.encode("companyInfoPo", companyInfoPo)
    }

    fun getCompanyInfo(): CompanyInfoPo? {
        return mmkv.decodeParcelable<CompanyInfoPo>("companyInfoPo", CompanyInfoPo::class.java)
    }

    fun saveAccount(userName: String, pwd: String) {
        // Stored as one "name,pwd" string, and getAccount returns it unsplit.
        mmkv.encode("remember", "$userName,$pwd")
    }

    fun getAccount(): String? {
        return mmkv.decodeString("remember")
    }

    fun clearAccount() {
        mmkv.remove("remember")
    }

}
