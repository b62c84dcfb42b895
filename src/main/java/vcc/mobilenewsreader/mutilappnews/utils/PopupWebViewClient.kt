/*
 * Hides PopupWebViewCommon's pgb_quiz view when a page finishes loading and refuses pages with SSL
 * errors.
 */
package vcc.mobilenewsreader.mutilappnews.utils

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class PopupWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        PopupWebViewCommon.pgb_quiz.visibility = View.GONE
    }
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        LogUtils.e("PopupWebViewCommon onReceivedSslError ")
        // Cancelling aborts the load instead of proceeding past the invalid certificate.
        handler?.cancel()
    }
}
