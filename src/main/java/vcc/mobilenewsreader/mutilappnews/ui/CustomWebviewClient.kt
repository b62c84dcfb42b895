/*
 * Intercepts link navigation inside a WebView and decides, by the url's pattern, whether to show
 * it in the app, hand it to another app or let the WebView load it. All routing sits in the string
 * overload of shouldOverrideUrlLoading, checked top to bottom so the first matching pattern wins,
 * and returning true consumes the url. The isLoading flag is shared with onPageFinished: until the
 * first page finishes, ordinary links fall through and load in place, and afterwards they go to
 * the callback instead.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ShareCompat

import java.util.Locale

import kotlin.text.Regex

import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Img
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgarr
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.openBrowser
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

/**
 * Activities are started directly from context, so it must be able to launch them, and the mail
 * branch casts it to Activity. When callback is null, image, video and link urls are still
 * consumed but nothing is shown.
 */
open class CustomWebviewClient(
    private val context: Context,
    private val callback: OnClickDetailNative? = null
) : WebViewClient() {
    /**
     * Starts true and is set false only in onPageFinished. Nothing in this class sets it back, so
     * every later navigation in this WebView takes the in-page link branch.
     */
    var isLoading = true

    // Tells whether the url points to an image
    val checkTypeImage: (String) -> Boolean = { url ->
        val lower = url.lowercase(Locale.getDefault())
        lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif")
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // The framework default forwards to the string overload with the request's url, so every
        // navigation reaches the routing below.
        return super.shouldOverrideUrlLoading(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            LogUtils.d("CustomWebviewClient  url  $url")
            if (checkTypeImage.invoke(url)) {
                val list = arrayListOf<Imgarr>()
                val item = listOf(
                    Imgarr(
                        1, arrayListOf(
                            Img(url, url)
                        )
                    )
                )
                list.addAll(listOf(*item.toTypedArray()))
                callback?.onClickFullImageWebView(list)
                return true
            } else {
                if (url.startsWith("intent")) { //Handle Intent Uri
                    try {
                        // A malformed intent uri throws from parseUri and lands in the second
                        // catch below, which also falls back to the browser.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        // Web content may only open browsable activities, not arbitrary components
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        context.startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        openBrowser(url, context)
                        // On a failed launch the url goes to a browser instead, and true keeps the
                        // WebView from loading it as well.
                        return true
                    } catch (e: Exception) {
                        openBrowser(url, context)
                        return true
                    }
                }
                // These are substring checks anywhere in the url, so a web page whose query merely
                // contains one of them is also sent to the browser.
                if (url.contains("market://") || url.contains("play.google")) {
                    openBrowser(url, context)
                    return true
                } else if (url.startsWith("https://www.youtube.com")) {
                    // The intent is pinned to one app package. If that app is not installed,
                    // startActivity throws and the outer catch returns false for this https url.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.setPackage("com.google.android.youtube")
                    context.startActivity(intent)
                    return true
                } else if (url.contains("mobile-news-reader://dologin")) {
                    return true
                } else if (url.contains("mobile-news-reader-download-app://")) {
                    openBrowser(
                        ("market://details?id=" + url.replace(
                            "mobile-news-reader-download-app://",
                            ""
                        )),
                        context
                    )
                    return true
                } else if (url.lowercase(Locale.getDefault()).contains(".apk")) {
                    openBrowser(url, context)
                    return true
                } else if (url.contains("mobile-news-reader-popup://")) {
                    return true
                } else if (url.contains("rongbay")) {
                    openBrowser(url, context)
                    return true
                } else if (url.contains("tel:")) {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                    return true
                } else if (url.contains("mailto:")) {
                    // For "mailto:name%host" the % becomes @ and the split on ":" gives ["mailto",
                    // "name@host"], so index 1 is the address. With nothing after the colon, the
                    // trailing empty part is dropped and index 1 throws, which the outer catch
                    // turns into true.
                    val rgx = Regex(pattern = ":")
                    val urlInfo = url.replace("%", "@").split(rgx).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Requires context to be an Activity. Any other Context throws here and is
                    // handled by the outer catch.
                    ShareCompat.IntentBuilder
                        .from(context as Activity)
                        .setType("message/rfc822")
                        .addEmailTo(urlInfo[1])
                        .startChooser()

                    return true
                } else if (url.contains("mobile-news-reader-video://")) {
                    val rgx =
                        Regex(pattern = "mobile-news-reader-video://")
                    val fileName = rgx.replaceFirst(url, "")
                    val childNewsDetailNative =
                        ChildNewsDetailNative()
                    childNewsDetailNative.filename = fileName

                    if (!CommonUtils.isNullOrEmpty(callback)) {
                        callback?.onClickFullVideo(childNewsDetailNative, 0)
                    }
                    return true
                } else if (url.contains("mobile-news-reader://")) {
                    return true
                } else {
                    // All four cases below end at return true, so after the first page no ordinary
                    // link loads in place.
                    if (!isLoading) {
                        if (url.contains("actionWebView")) {
                            val rgx = Regex(
                                pattern =
                                "actionWebView"
                            )
                            val urlInfo = url.split(rgx).dropLastWhile { it.isEmpty() }
                                .toTypedArray()

                            if (!CommonUtils.isNullOrEmpty(callback)) {
                                callback?.onClickLinkInPage(
                                    urlInfo[1], true
                                )
                            }
                        } else if (url.contains("actionSharehttps")) {
                            val rgx = Regex(
                                pattern =
                                "actionShare"
                            )

                            val urlInfo = url.split(rgx).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            CommonUtils.shareInApp(context, urlInfo[1])
                        } else if (CommonUtils.isDomainApp(url)) {
                            if (!CommonUtils.isNullOrEmpty(callback)) {
                                callback?.onClickLinkInPage(
                                    url, false
                                )
                            }
                        } else {
                            if (!CommonUtils.isNullOrEmpty(callback)) {
                                callback?.onClickLinkInPage(url, true)
                            }
                        }
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A web link (e.g. YouTube without its app) still loads in the WebView; other schemes
            // cannot.
            return !url.startsWith("http")
        }
        // Reached while the first page is still loading, and the WebView then loads the url
        // itself.
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Opens the in-page link branch of shouldOverrideUrlLoading for all later navigations.
        isLoading = false
    }
}
