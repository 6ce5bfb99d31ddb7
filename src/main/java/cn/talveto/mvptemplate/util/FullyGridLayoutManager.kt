package cn.talveto.mvptemplate.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid for a list nested in a scrolling parent: measured with an open height (wrap_content in a
 * scroll view, or [InnerRecycleView]'s unbounded spec) auto-measure lays out every row, and the
 * grid does not scroll itself, so vertical drags go to the parent.
 */
class FullyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun canScrollVertically(): Boolean = false
}
