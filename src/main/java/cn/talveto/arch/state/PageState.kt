package cn.talveto.arch.state

/**
 * NO_INIT and LOADING come before any result; ERROR_RETRY differs from ERROR only by offering
 * reload.
 */
enum class PageState {
    /**
     * 未初始化
     */
    NO_INIT,

    /**
     * 初始化中
     */
    LOADING,

    /**
     * 对应数据为空
     */
    EMPTY,

    /**
     * 对应初始化失败，可重新加载
     */
    ERROR_RETRY,

    /**
     * 对应错误
     */
    ERROR,
}
