package cn.talveto.mvptemplate.http.wrapper

import cn.talveto.mvptemplate.http.exception.HttpResultException

/**
 * HTTP 请求返回值
 */
open class HttpResultParent {

    /**
     * Starts at -1, which counts as failure until a code is set.
     */
    var code = CODE_UNDEFIND
    var msg = ""

    fun checkSuccess(): Boolean {
        return code == CODE_SUCCESS
    }

    /**
     * Returns this; a failing other copies its code and msg, so the result fails too.
     */
    infix fun and(other: HttpResultParent): HttpResultParent {
        if (this.checkSuccess().not()) {
            return this
        }

        if (other.checkSuccess().not()) {
            this.code = other.code
            this.msg = other.msg
        }

        return this
    }


    fun getException(): HttpResultException {
        return HttpResultException(this)
    }

    companion object {
        const val CODE_UNDEFIND = -1
        const val CODE_ERROR = 0
        const val CODE_SUCCESS = 200
    }
}
