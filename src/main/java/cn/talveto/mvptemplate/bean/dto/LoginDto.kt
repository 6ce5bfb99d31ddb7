/*
 * Extends HttpResultParent with one nullable token string.
 */
package cn.talveto.mvptemplate.bean.dto

import cn.talveto.mvptemplate.http.wrapper.HttpResultParent

class LoginDto:HttpResultParent() {
    var token: String? = null
}
