/*
 * Extensions that return the receiver when its code is success and otherwise throw an
 * HttpResultException, with the first passing showToast along.
 */
@file:JvmName("HttpBeanWrapperKt")

package cn.talveto.mvptemplate.http.wrapper

import cn.talveto.mvptemplate.http.exception.HttpResultException

@Throws(HttpResultException::class)
fun <T : HttpResultParent> T.requireSuccess(showToast: Boolean = true): T {
    if (!this.checkSuccess()) {
        throw HttpResultException(this, showToast)
    }
    return this
}

fun <T : HttpResultParent> T.requireSuccess(): T {
    if (!this.checkSuccess()) {
        throw this.getException()
    }
    return this
}
