package com.orhanobut.logger.kt

/**
 * Log情報を出力する。
 */
interface Printer {
    //region 設定
    /**
     * 現在の設定を取得する。
     *
     * @return 現在の設定
     */
    val settings: Settings?

    /**
     * 唯一のタグを指定して、設定をLoggerに保存する。
     * [resetSettings] を呼び出す際に、このタグに基づいて設定が初期化される。
     *
     * @param tag タグ
     * @return これまでの設定
     */
    fun init(tag: String): Settings

    /**
     * 現在の設定をresetする。
     */
    fun resetSettings()
    //endregion

    //region タグ
    /**
     * Logger実行時のtagを設定する。
     *
     * @param tag Logger実行時のタグ
     * @return Printerのインスタンス
     */
    fun t(tag: String, methodCount: Int): Printer?
    //endregion

    //region ログ出力
    /**
     * verbose情報をLogとして出力する。
     *
     * @param message 出力する情報
     */
    fun v(message: String)

    /**
     * debug情報をLogとして出力する。
     *
     * @param obj 出力する情報
     */
    fun d(obj: Any?)

    /**
     * info情報をLogとして出力する。
     *
     * @param message 出力する情報
     */
    fun i(message: String)

    /**
     * warn情報をログに出力する。
     *
     * @param message 出力する情報
     */
    fun w(message: String)

    /**
     * error情報をログに出力する。
     *
     * @param message メッセージ
     */
    fun e(message: String)

    /**
     * error情報をログに出力する。
     *
     * @param throwable スローされた情報
     * @param message   エラーメッセージ
     */
    fun e(throwable: Throwable?, message: String? = null)

    /**
     * what a terrible failure情報をログに出力する。
     *
     * @param message 出力する情報
     */
    fun wtf(message: String)

    /**
     * JSON情報をログに出力する。
     *
     * @param json 出力するJSON情報
     */
    fun json(json: String?)

    /**
     * XML情報をログに出力する。
     *
     * @param xml 出力するXML情報
     */
    fun xml(xml: String)

    /**
     * 優先度とタグを指定してログに出力する。
     *
     * @param priority  優先度
     * @param tag       タグ
     * @param message   出力する情報
     * @param throwable スローされた情報
     */
    fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?)
    //endregion
}
