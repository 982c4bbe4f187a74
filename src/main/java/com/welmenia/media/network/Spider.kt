/*
 * Builds Retrofit service proxies over one shared OkHttpClient, caching one Retrofit per base URL.
 * The client's interceptor fills in the tenant, token and Authorization headers that a request
 * lacks. initNet must run before client is first read, because client is built lazily only once.
 * CoroutineCallAdapterFactory lets service methods return Flow or Deferred, turning non-2xx or
 * body-less responses into HttpException.
 */
package com.welmenia.media.network

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** Builds the Retrofit services: one OkHttp client, one Retrofit per base URL. */
object Spider {

    /**
     * Read only when client is first built: setting it later has no effect, and while it is null
     * the client runs without an HTTP cache.
     */
    private var cacheDir: File? = null

    /**
     * Keyed by the exact base URL string, so the same host written two ways gets two Retrofit
     * instances.
     */
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    val client: OkHttpClient by lazy {
        // Cache of 10 * 1024 * 1024 bytes (10 MiB) in an http folder under cacheDir, present only
        // if cacheDir was set by then.
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .apply { cacheDir?.let { cache(Cache(File(it, "http"), 10L * 1024 * 1024)) } }
            .addInterceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                // A header already on the request wins, so a service can override any of the three
                // per call. Values are read on every request, so changes to them apply without
                // rebuilding the client.
                if (request.header("tenant") == null) builder.header("tenant", GlobalConfig.curTenant)
                if (request.header("token") == null) builder.header("token", UserSaved.bearerToken)
                if (request.header("Authorization") == null) builder.header("Authorization", GlobalConfig.authorization)
                chain.proceed(builder.build())
            }
            .addInterceptor(HttpLoggingInterceptor().setLevel(
                if (AppUtils.isAppDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            ))
            .build()
    }

    fun initNet(application: Application) {
        cacheDir = application.cacheDir
    }

    fun <T> create(baseUrl: String, clazz: Class<T>): T = retrofits.getOrPut(baseUrl) {
        // Factories are tried in the order added: coroutine types before RxJava, and scalars for
        // String and primitive bodies before Gson handles the rest.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(CoroutineCallAdapterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }.create(clazz)
}

/** Lets services return Flow<T> (one emission per collection) and Deferred<T>. */
private object CoroutineCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val raw = getRawType(returnType)
        // Returning null hands any other return type on to the next factory.
        if (raw != Flow::class.java && raw != Deferred::class.java) return null
        // For Flow<List<User>> the body type is List<User>, which the converters then parse.
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return if (raw == Flow::class.java) FlowAdapter<Any>(bodyType) else DeferredAdapter<Any>(bodyType)
    }

    private class FlowAdapter<T : Any>(private val type: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType() = type
        override fun adapt(call: Call<T>): Flow<T> = flow {
            // Cloned so every collection of this Flow sends its own request, since a Retrofit Call
            // can run only once.
            val response = call.clone().awaitResponse()
            val body = response.body()
            // A 2xx with no body, such as 204, also throws, because only a non-null T is emitted.
            if (!response.isSuccessful || body == null) throw HttpException(response)
            emit(body)
        }
    }

    private class DeferredAdapter<T : Any>(private val type: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType() = type
        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Cancelling the Deferred cancels the HTTP call; normal completion leaves the call
            // alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            // Enqueued at once, so the request starts when the service method is called, not when
            // the result is awaited.
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) deferred.complete(body)
                    else deferred.completeExceptionally(HttpException(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }
}
