package vcc.mobilenewsreader.mutilappnews.service

import android.content.Context
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit clients of every back end. All of them live under one host, [baseHost], each under
 * its own path; a client is built on first use and rebuilt when the host changes. Services return
 * RxJava 1 Observables; a String response is the body text, anything else is read with Gson.
 */
class ApiClient private constructor() {
    private val okHttpClient = OkHttpClient()
    private val clients = HashMap<String, Retrofit>()

    fun getClientNew(): Retrofit? = client("/app/")
    fun getClientConfig(): Retrofit? = client("/")
    fun getClientAds(): Retrofit? = client("/ads/")
    fun getRelationNews(): Retrofit? = client("/rel/")
    fun getClientFormatLink(): Retrofit? = client("/link/")
    fun getClientAudio(): Retrofit? = client("/audio/")
    fun getCommentNew(): Retrofit? = client("/cmt/")
    fun getInfoUser(): Retrofit? = client("/user/")
    fun getClientVietIdNld(): Retrofit? = client("/id/")
    fun getClientCouponNld(): Retrofit? = client("/coupon/")
    fun getClientNotify(): Retrofit? = client("/notify/")
    fun getClientBase(): Retrofit? = client("/base/")
    fun getClientAnalysis(): Retrofit? = client("/analysis/")
    fun getClientVietID(): Retrofit? = client("/car/")

    @Synchronized
    private fun client(path: String): Retrofit {
        val baseUrl = baseHost.trimEnd('/') + path
        return clients.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(StringConverterFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }

    /** Reads a String response as the plain body text. */
    private object StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }

    companion object {
        /** Scheme, host and port of every back end; this machine unless set otherwise. */
        @JvmStatic
        var baseHost = "http://127.0.0.1:18089"

        private val instance = ApiClient()

        /** A URL the code names on the news site or the identity server, as served under [baseHost]. */
        @JvmStatic
        fun local(url: String): String = url
            .replace(Regex("^https?://(m\\.|app\\.)?news\\.example"), baseHost.trimEnd('/') + "/site")
            .replace(Regex("^https://auth\\.example"), baseHost.trimEnd('/') + "/auth")

        @JvmStatic
        fun getInstance(context: Context?): ApiClient? = instance
    }
}
