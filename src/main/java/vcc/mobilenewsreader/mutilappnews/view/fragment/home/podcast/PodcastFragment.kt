/*
 * Shows a podcast page in an embedded WebView. newInstance puts the URL in the arguments bundle,
 * and initArguments copies it into urlPodCast. bindView, run from initView, then sets up the web
 * view and loads that URL after convertUrl has added the iswebview flag. Later podcast links go
 * through the same rewrite; the back header button navigates away.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.podcast

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.JvmStatic
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentPodcastBinding
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

class PodcastFragment :
    BaseFragment<FragmentPodcastBinding, PodcastManager.PodcastFragmentView, PodcastPresenterImpl>(
        FragmentPodcastBinding::inflate
    ), PodcastManager.PodcastFragmentView, View.OnClickListener {
    /**
     * Stays null when the fragment has no arguments, and then bindView loads no page.
     */
    private var urlPodCast: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun bindView() {
        bindingOrNull?.webViewPodcast?.setWebViewClient(WebViewClient())
        // Clears the web view's cache and back history before loading, so no earlier state is
        // carried into this load.
        bindingOrNull?.webViewPodcast?.clearCache(true)
        bindingOrNull?.webViewPodcast?.clearHistory()
        bindingOrNull?.webViewPodcast?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        bindingOrNull?.webViewPodcast?.settings?.javaScriptEnabled = true
        bindingOrNull?.webViewPodcast?.settings?.domStorageEnabled = true
        bindingOrNull?.webViewPodcast?.settings?.allowFileAccess = true
        // Together with loadWithOverviewMode, this makes the page use its viewport width and open
        // zoomed out to fit the screen.
        bindingOrNull?.webViewPodcast?.settings?.useWideViewPort = true
        bindingOrNull?.webViewPodcast?.settings?.loadWithOverviewMode = true
        LogUtils.d("${PodcastFragment::class.simpleName}  urlPodCast   $urlPodCast")
        urlPodCast?.let {
            bindingOrNull?.webViewPodcast?.loadUrl(convertUrl(it))
        }
        // Replaces the plain client set at the top of bindView; only this client's overrides take
        // effect.
        bindingOrNull?.webViewPodcast?.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Only podcast links are followed inside the web view; all others are swallowed
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // For example, ".../podcast/a" is reloaded as ".../podcast/a?iswebview=1", while
                // ".../news/b" is not loaded; returning true stops WebView's own navigation in
                // both cases.
                if (url?.contains("podcast") == true) {
                    bindingOrNull?.webViewPodcast?.loadUrl(convertUrl(url))
                }
                return true
            }
        })
        // Both header buttons report to onClick, which acts only on the back button's id.
        bindingOrNull?.imgBackHeaderPodcast?.setOnClickListener(this)
        bindingOrNull?.imgSearchHeaderPodcast?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBackHeaderPodcast -> {
                getNavigationManager()?.goBack()
            }
        }
    }

    override fun createPresenter() = PodcastPresenterImpl(this)

    override fun initArguments() {
        arguments?.let {
            urlPodCast = "${it.getString(KEY_URL_PODCAST)}"
        }
    }

    override fun initView() {
        bindView()
    }

    override fun onDestroyView() {
        // Frees the web view before the base class tears the view down.
        bindingOrNull?.webViewPodcast?.destroy()
        super.onDestroyView()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    fun convertUrl(url: String): String {
        // Appended as a query parameter before any fragment, e.g. "/podcast/ep1" becomes
        // "/podcast/ep1?iswebview=1".
        val hashIndex = url.indexOf('#')
        val base = if (hashIndex >= 0) url.substring(0, hashIndex) else url
        val fragment = if (hashIndex >= 0) url.substring(hashIndex) else ""
        // A URL that already has a query gets "&" instead, so "/p?x=1#t" becomes
        // "/p?x=1&iswebview=1#t"; the fragment was split off first so the flag stays inside the
        // query.
        val separator = if (base.contains('?')) "&" else "?"
        return "${base}${separator}iswebview=1${fragment}"
    }

    companion object {
        private const val KEY_URL_PODCAST = "PodcastFragment_key_podcast"

        @JvmStatic
        fun newInstance(urlPodCast: String) = PodcastFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL_PODCAST, urlPodCast)
            }
        }
    }
}
