package cn.zensaza.util.ktx.android.coroutine;

/**
 * loading层支持
 * <p>
 * Declared in Java so its message is a platform type: implementers override showLoading with
 * either String or String?.
 */
public interface ILoadingSupport {
  void showLoading(String msg);

  void dismissLoading();
}
