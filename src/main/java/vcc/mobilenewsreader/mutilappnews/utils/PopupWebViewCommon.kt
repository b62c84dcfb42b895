/*
 * Shows one web-view dialog at a time: showDialog closes any earlier one, inflates the layout,
 * walks its view tree for the first WebView and ProgressBar, loads the configured page and shows
 * the dialog; checkDimiss closes it.
 */
package vcc.mobilenewsreader.mutilappnews.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse

/**
 * A dialog holding a web view (the tarot page named by the config's link_tarot) and the progress
 * bar that PopupWebViewClient hides once the page has loaded.
 */
object PopupWebViewCommon {
    /**
     * Set only when the inflated layout holds a ProgressBar; reading it before that throws,
     * because it is lateinit.
     */
    lateinit var pgb_quiz: ProgressBar
    private var dialog: Dialog? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun showDialog(activity: Activity?, layout: Int) {
        if (activity == null) return
        checkDimiss()
        val view = LayoutInflater.from(activity).inflate(layout, null)
        // A layout without a WebView shows nothing, though the earlier dialog was already closed.
        val webView = findView(view, WebView::class.java) ?: return
        findView(view, ProgressBar::class.java)?.let { pgb_quiz = it }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = PopupWebViewClient()
        // With no stored config or no link the page stays blank, but the dialog still shows.
        ConfigResponse.getResponseFromJson(activity)?.mObjectAds?.link_tarot?.let { webView.loadUrl(it) }
        dialog = Dialog(activity).apply {
            setContentView(view)
            show()
        }
    }

    fun checkDimiss() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Depth-first, children in index order, so the first match in that order wins.
     */
    private fun <T : View> findView(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findView(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }
}
