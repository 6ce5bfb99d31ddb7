/*
 * Builds and caches, on first use, the single OkHttpClient and the Retrofit-backed ApiService that
 * the app's calls share. Both are created lazily with double-checked locking on the HttpUtil
 * class, and the volatile fields let the fast path skip the lock. resetClient drops the cached
 * objects so that the next read of apiService builds them again. That rebuild is how a changed
 * baseUrl or app.baseUrl property takes effect.
 */
package cn.talveto.mvptemplate.http

import cn.talveto.mvptemplate.http.interceptor.HttpRecorderInterceptor
import cn.talveto.mvptemplate.http.interceptor.TokenInterceptor
import cn.zensaza.moshi.ex.moshiInstances
import me.jessyan.progressmanager.ProgressManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object HttpUtil {
    @Volatile
    private var mRetrofit: Retrofit? = null
    @Volatile
    private var mApiService: ApiService? = null
    @Volatile
    private var mOkHttpClient: OkHttpClient? = null
    @Volatile
    private var mProgressOkHttpClient: OkHttpClient? = null

    /** The backend's address: the setting `app.baseUrl` (a system property), else the code's own. */
    val baseUrl: String
        get() = System.getProperty("app.baseUrl") ?: ApiService.BASE_URL

    /**
     * Callers already hold the class lock. The monitor is re-entrant, so taking it again here and
     * in getOkhttpClient does not block. The lenient Moshi converter accepts JSON that strict
     * parsing would reject.
     */
    private fun createApiService() {
        synchronized(HttpUtil::class.java) {
            mRetrofit = Retrofit.Builder().client(getOkhttpClient())
                    .baseUrl(baseUrl)
                    .addConverterFactory(
                            MoshiConverterFactory.create(moshiInstances)
                                    .asLenient()).build()
            mApiService = mRetrofit!!.create(ApiService::class.java)
        }
    }

    fun getOkhttpClient(): OkHttpClient {
        mOkHttpClient?.let { return it }
        synchronized(HttpUtil::class.java) {
            if (mOkHttpClient == null) {
                mOkHttpClient = createHttpClient()
            }
            return mOkHttpClient!!
        }
    }


    val apiService: ApiService
        get() {
            mApiService?.let { return it }
            synchronized(HttpUtil::class.java) {
                if (mApiService == null) {
                    createApiService()
                }
                return mApiService!!
            }
        }

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        // Interceptors run in the order they were added, so HttpRecorderInterceptor sees each
        // request after TokenInterceptor has handled it.
        builder.addInterceptor(TokenInterceptor())
        // Only the connect timeout is shortened to 5 seconds; read and write timeouts keep
        // OkHttp's defaults.
        builder.connectTimeout(5, TimeUnit.SECONDS)
        builder.addInterceptor(HttpRecorderInterceptor())
        ProgressManager.getInstance().with(builder)
        return builder.build()
    }

    /**
     * References to the old ApiService held elsewhere keep using the old client; only later reads
     * of apiService get the rebuilt one.
     */
    fun resetClient() {
        synchronized(HttpUtil::class.java) {
            mApiService = null
            mRetrofit = null
            mOkHttpClient = null
            mProgressOkHttpClient = null
        }
    }
}
