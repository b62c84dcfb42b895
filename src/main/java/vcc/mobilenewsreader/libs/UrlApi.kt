package vcc.mobilenewsreader.libs

object UrlApi {
    /** Key sent as secret_key with every content request. */
    const val KEY_GET_API = "news-app-key"
}
