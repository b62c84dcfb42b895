package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentWebviewInfoUtilsBinding
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants

/**
 * Opens an http(s) link inside the app (String.openMyWebView): a web view under a bar with Back
 * and the page title. Links inside the page stay in the web view.
 */
class MyWebViewFragment : BaseFragment<FragmentWebviewInfoUtilsBinding, BaseView, BasePresenter<BaseView>>(
    FragmentWebviewInfoUtilsBinding::inflate
), BaseView {

    private var url: String? = null

    /**
     * No presenter is made, since the screen only loads a page and calls nothing else.
     */
    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initArguments() {
        url = arguments?.getString(AppConstants.KeyTypeDetailNative.KEY_URL)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        bindingOrNull?.webViewIntoUtils?.settings?.javaScriptEnabled = true
        bindingOrNull?.webViewIntoUtils?.settings?.domStorageEnabled = true
        bindingOrNull?.webViewIntoUtils?.webViewClient = object : WebViewClient() {
            // Runs after every finished load, so following a link inside the page updates the
            // title too.
            override fun onPageFinished(view: WebView?, url: String?) {
                bindingOrNull?.txtTitleWebViewInfoUtils?.text = view?.title
            }
        }
        // Until the first page finishes, the bar shows the raw URL.
        bindingOrNull?.txtTitleWebViewInfoUtils?.text = url
        bindingOrNull?.imgBackUtils?.setOnClickListener { navigationManager?.goBack() }
        url?.let { bindingOrNull?.webViewIntoUtils?.loadUrl(it) }
    }

    override fun onDestroyView() {
        // Destroyed before super, while the binding still reaches the web view.
        bindingOrNull?.webViewIntoUtils?.destroy()
        super.onDestroyView()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String) = MyWebViewFragment().apply {
            arguments = Bundle().apply { putString(AppConstants.KeyTypeDetailNative.KEY_URL, url) }
        }
    }
}
