/*
 * A mutable record of one HTTP exchange. HttpRecorderInterceptor fills it step by step and
 * serialises it to JSON for logging; only url is required, and any field it never sets keeps its
 * default.
 */
package cn.talveto.mvptemplate.http.interceptor

class HttpRecorder(
    var url: String, // 路径
    var success: Boolean = false,
    var respcode: Int = -1,
    var errormsg: String? = null,
    var duration: Long? = null, // http请求耗时
    var resp: Any? = null,
    var params: Any? = null, // 请求参数
    var https: Boolean = false, // 是否https
    var proxy: Boolean = false, // 是否使用代理
    var proxyAddress: String? = null,
    var vpn: Boolean = false, // 是否使用vpn
    var reqHeader: Map<String, String>? = null,
    var respHeader: Map<String, String>? = null
)
