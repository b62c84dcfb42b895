/*
 * Shows a fixed web page in a WebView and turns what happens in it into app navigation. initView
 * calls setData, which passes the page address to the presenter, turns on JavaScript, registers
 * the bridge, loads the page and then installs a WebViewClient that keeps link clicks out of the
 * WebView. Page scripts call showToast on the bridge with a JSON string, and the bridge opens an
 * EmagazineFragment for two Type/Title cases.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.discovery

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONException
import org.json.JSONObject
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDiscoveryBinding
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine.EmagazineFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.banner.BannerFragment

class DiscoveryFragment : BaseFragment<FragmentDiscoveryBinding, DiscoveryManager.DiscoveryView, DiscoveryPresenterImpl>(FragmentDiscoveryBinding::inflate), DiscoveryManager.DiscoveryView {

    override fun initArguments() {
    }

    override fun initView() {
        setData()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun createPresenter(): DiscoveryPresenterImpl {
        return DiscoveryPresenterImpl()
    }

    override fun getDiscoverySuccess() {

    }

    override fun getDiscoveryFail() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setData() {
        // The presenter gets the same address that is loaded below, and none of its work reaches
        // the WebView.
        mvpPresenter?.getDiscovery("https://news.example/app/social.htm")
        // Page scripts can call the bridge registered next only while JavaScript is enabled.
        binding?.itemWebViewDetail?.webViewDetail?.settings?.javaScriptEnabled = true
        // Page code reaches JavascriptInterface under the name held in AppConstants.WEB_INTERFACE.
        binding?.itemWebViewDetail?.webViewDetail?.addJavascriptInterface(JavascriptInterface(), AppConstants.WEB_INTERFACE)
        binding?.itemWebViewDetail?.webViewDetail?.loadUrl("https://news.example/app/social.htm")

        binding?.itemWebViewDetail?.webViewDetail?.webViewClient =  object : WebViewClient() {
            // Links to the site itself and to the VIP page are swallowed; any other link opens in a banner dialog.
            @SuppressLint("SuspiciousIndentation")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Every branch ends by returning true, so the WebView never follows a clicked link
                // itself. A URL that matches the first test never reaches the second.
                when {
                    url?.contains("news.example") == true -> {
                        return true
                    }
                    url?.contains("danh-cho-ban-doc-vip") == true -> {
                        return true
                    }
                    else -> {
                        // A null url also lands here because both tests above compare to true and
                        // fail on null. It is passed to BannerFragment.newInstance unchanged.
                        navigationManager?.openDialogFragment(BannerFragment.newInstance(url),
                                true,
                                NavigationManager.LayoutType.ADD)
                    }
                }
                return true
            }
        }
    }

    /**
     * Declared inner so that its methods can use the fragment's navigationManager.
     */
    inner class JavascriptInterface {

        @android.webkit.JavascriptInterface
        fun showToast(toast: String?) {

            if (!ViewUtils.getInstance().canClick()) {
                return
            }

            if (toast.isNullOrEmpty()) {
                return
            } else {
                LogUtils.e("WEBVIEW" + toast)
                // Expects a JSON object with string "Type", int "Id" and string "Title". A missing
                // key or text that is not JSON is ignored.
                val type: String
                // Declared before the try. Because the catch returns, all three are assigned
                // whenever code after the try runs.
                val id: Int
                val title: String
                try {
                    val jObject = JSONObject(toast)
                    type = jObject.getString("Type")
                    id = jObject.getInt("Id")
                    title = jObject.getString("Title")
                } catch (e: JSONException) {
                    LogUtils.e("WEBVIEW" + e.message)
                    return
                }
                // Example: {"Type":"zone","Id":5,"Title":"Video"} opens
                // EmagazineFragment.newInstance("Video", 5, 1). Type "zone" with any other Title
                // matches neither branch, and nothing opens.
                if (type == "zone" && title == "Video") {
                    navigationManager?.openFragment(EmagazineFragment.newInstance(title,id,1),
                            true,
                            NavigationManager.LayoutType.ADD,
                            true)
                }
               else if(type == "type") {
                    // Only the literal Type value "type" reaches this branch, which uses the
                    // two-argument newInstance for any Title.
                    navigationManager?.openFragment(EmagazineFragment.newInstance(title,id),
                            true,
                            NavigationManager.LayoutType.ADD,
                            true)
               }
            }
        }
    }

}
