package cn.zensaza.util.ktx.android.view.listview

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * 嵌套在滚动控件中使用的ListView，高度包含所有行
 */
class InnerListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr) {
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // An AT_MOST height this large makes ListView measure every row instead of one screen's worth.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
  }
}
