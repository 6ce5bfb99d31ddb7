/*
 * Adds a Bearer Authorization header when UserInfoManager has a token, then checks JSON responses.
 * When a body's code is 401, the interceptor opens the login screen on the main thread and returns
 * the body with an empty msg and HTTP status 200.
 */
package cn.talveto.mvptemplate.http.interceptor

import cn.talveto.mvptemplate.biz.user.LoginActivity
import cn.talveto.mvptemplate.http.wrapper.HttpResultParent
import cn.talveto.mvptemplate.manager.UserInfoManager
import cn.zensaza.moshi.ex.toAdapter
import cn.zensaza.moshi.ex.toClass
import cn.zensaza.util.ktx.android.activity.ActivityStackManager
import cn.zensaza.util.ktx.android.handler.mainHandler
import cn.zensaza.util.ktx.okhttp.MEDIA_TYPE_JSON
import cn.zensaza.util.ktx.okhttp.isJson
import cn.zensaza.util.ktx.okhttp.readBodyString

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * @description 用于设置token的拦截器，或者用户信息不正确时的操作
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req: Request
        val token = UserInfoManager.getToken()
        req = if (token != null) {
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        } else {
            chain.request()
        }
        var resp = chain.proceed(req)
        // Non-JSON responses go back untouched.
        if (!resp.isJson()) {
            return resp
        }
        val json = resp.readBodyString()
        val result: HttpResultParent? = json?.toClass(HttpResultParent::class.java)
        // A null parse result, or any code other than 401, returns the response as it came.
        if (result?.code == 401) {
            // UI work is posted to the main handler because intercept can run on a background
            // thread.
            mainHandler.post {
                val curactivity = ActivityStackManager.getCurActivity()
                // When there is no current activity, no screen opens, but the response is still
                // rewritten.
                if (curactivity != null) {
                    curactivity.startActivity(LoginActivity.createIntent(curactivity, true))
                }
            }
            // 清空提示信息，并以200返回
            result.msg = ""
            // Only msg changes in the body, so a body with code 401 and msg "expired" becomes code
            // 401 with msg "". The HTTP status is forced to 200 whatever it was.
            resp = resp.newBuilder()
                .body(
                    HttpResultParent::class.java.toAdapter().toJson(result)
                        .toResponseBody(MEDIA_TYPE_JSON)
                )
                .code(200)
                .build()
        }
        return resp
    }
}
