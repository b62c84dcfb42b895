/*
 * Shows a URL passed as an argument in a WebView, sends the signed-in user's stored tokens as
 * request headers, and puts the page's title into a title text view. newInstance stores the URL in
 * the arguments bundle, onCreate copies it into url, and initView calls bindView. bindView sets up
 * the WebView, builds the headers, starts the load and installs the client that handles page
 * callbacks. gotoDetail and getNewsId turn a numeric article link into an id and open it through
 * onClickNews. The presenter only attaches this fragment as its view.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.infouser

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.regex.Pattern
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentWebviewInfoUtilsBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemCoupon
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.request.DataListSt
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.checkOpenableWebViewInDetail

/**
 * The coupon callbacks and the loading hooks have empty bodies; the back button click is the only
 * handler that does anything.
 */
class WebViewInfoUtilsFragment : BaseFragment<FragmentWebviewInfoUtilsBinding, WebViewInfoUtilsManager.View, WebViewInfoUtilsPresenterImpl>(
    FragmentWebviewInfoUtilsBinding::inflate), WebViewInfoUtilsManager.View,OnClickItemCoupon,
    View.OnClickListener {

    private var url: String? = null

    override fun initArguments() {

    }

    override fun createPresenter(): WebViewInfoUtilsPresenterImpl {
        return WebViewInfoUtilsPresenterImpl(retrofitNew,this)
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String): WebViewInfoUtilsFragment {
            // The URL travels in the arguments bundle under KEY_URL, which onCreate reads back.
            val fragment = WebViewInfoUtilsFragment()
            val bundle = Bundle()
            bundle.putString(AppConstants.KeyTypeDetailNative.KEY_URL, url)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun bindView() {
        binding?.webViewIntoUtils?.webViewClient = WebViewClient()
        // Passing true also clears disk files, so pages cached by earlier loads are not reused.
        binding?.webViewIntoUtils?.clearCache(true)
        binding?.webViewIntoUtils?.clearHistory()
        binding?.webViewIntoUtils?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding?.webViewIntoUtils?.settings?.javaScriptEnabled = true
        binding?.webViewIntoUtils?.settings?.domStorageEnabled = true
        binding?.webViewIntoUtils?.settings?.allowFileAccess = true
        binding?.webViewIntoUtils?.settings?.useWideViewPort = true
        binding?.webViewIntoUtils?.settings?.loadWithOverviewMode = true

        // Session info of the logged-in user, sent as a single-line JSON header
        val token = """
            {
            "profile": {
                "sub": "${PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.SUB_USER_INFO, "")}"
            },
            "token_type": "Bearer",
            "access_token": "${PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ACCESS_TOKEN, "")}" ,
            "id_token": "${PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_TOKEN, "")}",
            "scope": "openid email nld_api offline_access profile"
        }
        """.trimIndent().replace("\r", "").replace("\n", "").trim()

        // Both headers carry the same flattened JSON, and a preference that is missing becomes an
        // empty string inside it. Line breaks are stripped because an HTTP header value must stay
        // on one line.
        val extraHeaders = java.util.HashMap<String, String>()
        extraHeaders.put("aut-user", token)
        extraHeaders.put("authorization", token)

        // loadUrl only starts the request. The page callbacks arrive later, and by then the client
        // set below has replaced the plain WebViewClient installed at the start of this method.
        url?.let {
            binding?.webViewIntoUtils?.loadUrl(
                it,extraHeaders
            )
        }
        binding?.webViewIntoUtils?.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // evaluateJavascript returns the result JSON-encoded, so a title such as Weather -
                // News arrives as "Weather - News" and ends up as Weather. A title without the
                // separator is kept whole.
                binding?.webViewIntoUtils?.evaluateJavascript("document.title") { value ->
                    if (value != null) {
                        try {
                            // The title comes back quoted; keep the part before the " - " separator
                            binding?.txtTitleWebViewInfoUtils?.text =
                                value.removeSurrounding("\"").substringBefore(" - ")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Returning true stops the WebView from loading the link, and nothing here opens it.
            // Only a null url, or a link for which checkOpenableWebViewInDetail holds, is followed
            // inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return url != null && !url.checkOpenableWebViewInDetail()
            }
        })

        binding?.imgBackUtils?.setOnClickListener(this)
    }

    override fun initView() {
        bindView()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onClickItemCoupon(listCoupon: DataListSt, position: Int) {

    }

    override fun onClickGetCoupon(listCoupon: DataListSt, position: Int) {

    }

    fun gotoDetail(idNews: String) {
        // Accepts only non-empty numeric ids of at least 14 characters. For example,
        // 12345678901234 opens the article, while 12345 is ignored.
        if (!TextUtils.isEmpty(idNews) && CommonUtils.isNumeric(idNews) && idNews.length >= 14) {

            var item= Data().apply {
                newsId=idNews
            }
            onClickNews(item, OptParDetailNews(
                AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                "10002",
                null,true));
        }
    }

    /**
     * Only links ending in .htm or .chn are searched. For abc-12345678901234.htm the digit run
     * before the ending, 12345678901234, is returned; every other link gives an empty string.
     */
    fun getNewsId(_link: String): String{
        var newsId : String = ""
        if (_link.endsWith(".htm") || _link.endsWith(".chn")) {
            val r = Pattern.compile("([0-9]+)(.htm|.chn)")
            val m = r.matcher(_link)
            if (m.find()) {
                LogUtils.d("onClick_link Matched: " + m.group(1))
                newsId = m.group(1).toString()
            } else {
                LogUtils.d("onClick_link No match.")
            }
        }
        return newsId
    }

    override fun onClick(v: View?) {
        // when compares v with the back image by equality, and any other view falls through with
        // no action.
        when (v) {
            binding?.imgBackUtils -> {
                navigationManager?.goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // url is filled from the KEY_URL value written by newInstance. With no arguments it stays
        // null, and bindView then loads nothing.
        arguments?.let {
            url = "" + it.getString(AppConstants.KeyTypeDetailNative.KEY_URL)
        }
    }

}
