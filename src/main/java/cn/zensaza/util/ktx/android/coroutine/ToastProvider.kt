package cn.zensaza.util.ktx.android.coroutine

/**
 * 提示信息的实现，由应用注册
 */
interface IToastProvider {
  fun showLong(text: String)

  fun showLong(resId: Int)

  fun showShort(text: String)

  fun showShort(resId: Int)
}

/**
 * Forwards to the registered [IToastProvider]; before any registration the toast is dropped.
 */
object ToastProvider {
  private var provider: IToastProvider? = null

  /**
   * A later registration replaces the earlier one.
   */
  fun register(provider: IToastProvider) {
    this.provider = provider
  }

  fun showShort(text: String) {
    provider?.showShort(text)
  }
}
