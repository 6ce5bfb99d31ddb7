package cn.talveto.arch.ui.base

import cn.talveto.mvptemplate.AppTest
import cn.talveto.mvptemplate.biz.transport.mvp.DepotTransportMonitorPresenter
import cn.talveto.mvptemplate.biz.transport.mvp.DepotTransportMonitorView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** BasePagingPresenterImp's rules, through the depot's box list (12 boxes) with a view that records its callbacks. */
class BasePagingPresenterTest : AppTest() {
  /**
   * Only the paging callbacks add entries, so other view calls cannot change the count that run
   * waits for.
   */
  private val calls = ArrayList<String>()
  private val view = object : DepotTransportMonitorView {
    override fun onRefreshFinish(success: Boolean) { calls += "refresh $success" }
    override fun onLoadMoreFinish(success: Boolean) { calls += "loadMore $success" }
    override fun onLoadMoreNoMore() { calls += "noMore" }
    override fun onPagingDataChanged() { calls += "changed" }
    override fun setSearched(keyword: String) {}
    override fun showShort(text: String?) {}
    override fun showShort(res: Int) {}
    override fun showLong(text: String?) {}
    override fun showLong(res: Int) {}
    override fun showMsgHintDialog(msg: String) {}
    override fun finish() {}
    override fun interceptTouchEvent() {}
    override fun unInterceptTouchEvent() {}
    override fun notifyDataChanged() {}
    override fun showLoading(msg: String?) {}
    override fun dismissLoading() {}
  }
  private val presenter = DepotTransportMonitorPresenter(view)

  /**
   * Waits on the count, not the contents, so a wrong callback still ends the wait and is caught by
   * the assert; too few callbacks fail after waitUntil's timeout.
   */
  private fun run(load: () -> Unit, vararg expected: String) {
    calls.clear()
    load()
    waitUntil { calls.size == expected.size }
    assertEquals(expected.toList(), calls)
  }

  @Before
  fun login() {
    // JUnit runs AppTest's @Before first, so the backend is already up when this login runs.
    loginAs("13800000001", "depot123")
  }

  @Test
  fun fullPageThenShortLastPageThenEmptyPage() {
    // 12 boxes in pages of 5 arrive as 5, 5, 2; the short third page ends in noMore, and a fourth
    // page is empty.
    presenter.pageSize = 5
    run(presenter::refresh, "changed", "refresh true")
    run(presenter::loadMore, "changed", "loadMore true")
    run(presenter::loadMore, "changed", "noMore")
    assertEquals(12, presenter.mData.size)
    // an empty next page is an unsuccessful load-more without a data change
    run(presenter::loadMore, "loadMore false")
    // a refresh starts again from page 1 and clears the list
    run(presenter::refresh, "changed", "refresh true")
    assertEquals(5, presenter.mData.size)
  }

  @Test
  fun refreshNeverSignalsNoMoreEvenForAShortPage() {
    // Logs in as another account after the depot login from @Before; its list holds one box, yet
    // the refresh still reports success.
    loginAs("13800000003", "depot456")
    run(presenter::refresh, "changed", "refresh true")
    assertEquals(listOf("HZ0001"), presenter.mData.map { it.boxCode })
  }

  @Test
  fun failedLoadReportsToTheCallbackOfItsKind() {
    // With the presenter's default page size the first page holds 10 of the 12 boxes.
    run(presenter::refresh, "changed", "refresh true")
    backend.stop()
    run(presenter::loadMore, "loadMore false")
    run(presenter::refresh, "refresh false")
    // The failed refresh left the 10 items already loaded in place.
    assertEquals(10, presenter.mData.size)
    // the next load-more asks again for the page that failed
    run(presenter::loadMore, "loadMore false")
    // Same port as before, so the client's base URL still reaches it.
    backend.start(backend.port)
    // The retried page brings the last 2 boxes, and because the page is short it ends in noMore.
    run(presenter::loadMore, "changed", "noMore")
    assertEquals(12, presenter.mData.size)
  }
}
