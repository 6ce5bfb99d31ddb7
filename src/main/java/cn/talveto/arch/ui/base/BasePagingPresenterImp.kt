package cn.talveto.arch.ui.base

import kotlinx.coroutines.Job

abstract class BasePagingPresenterImp<T : BasePagingView>(mView: T) : BasePresenterImp<T>(mView){
    private var currentJob: Job? = null
    /**
     * Page 1 always means refresh; isRefresh() decides which view callbacks a finished load
     * reports.
     */
    protected var pageNo: Int = 1
    open var pageSize: Int = 10

    fun cancelCurrentJob(){
        currentJob?.let {
            if(it.isActive){
                it.cancel()
            }
        }
    }

    open fun refresh(){
        pageNo = 1
        currentJob = loadData()
    }

    open fun loadMore(){
        // The page number advances before the load, so the request asks for the next page.
        pageNo++
        currentJob = loadData()
    }

    private fun loadData() = launch {
        onError {
            // Failure reports to the refresh or load-more callback, chosen by the page number at
            // that moment. A failed load-more steps the page back, so the next one asks again.
            if(isRefresh()){
                mView?.onRefreshFinish(false)
            }else{
                pageNo--
                mView?.onLoadMoreFinish(false)
            }
            return@onError false
        }
        val list = realLoadData()
        // A refresh reports success for any list size, even empty, and never signals no more.
        if(isRefresh()){
            mView?.onPagingDataChanged()
            mView?.onRefreshFinish(true)
            return@launch
        }
        // An empty next page is reported as an unsuccessful load-more, without a data change.
        if(list.isEmpty()){
            mView?.onLoadMoreFinish(false)
            return@launch
        }
        mView?.onPagingDataChanged()
        // A short page is the last one: with pageSize 10, seven items calls onLoadMoreNoMore.
        if(list.size < pageSize){
            mView?.onLoadMoreNoMore()
            return@launch
        }
        mView?.onLoadMoreFinish(true)
    }

    abstract suspend fun realLoadData(): List<Any?>

    fun isRefresh() = pageNo == 1
}
