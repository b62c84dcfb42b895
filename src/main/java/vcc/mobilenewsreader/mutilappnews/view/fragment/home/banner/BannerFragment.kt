/*
 * Shows a banner link in an in-app WebView, with a top bar for closing, back/forward history and
 * an options menu. `newInstance` stores the link in the arguments, `initArguments` reads it back,
 * and `initView` configures the WebView and loads it. The installed `WebViewClient` switches the
 * progress indicator on page start and finish, shows the finished URL, and sends every navigation
 * through `loadUrl`. `loadUrl` routes each URL by its prefix, either to another app or back into
 * the WebView. The options-menu callbacks act on the URL currently shown in the WebView.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.banner

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import java.net.URISyntaxException
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentBannerBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

class BannerFragment : BaseFragment<FragmentBannerBinding, BannerManager.BannerFragmentView, BannerPresenterImpl>(
    FragmentBannerBinding::inflate
), BannerManager.BannerFragmentView, View.OnClickListener, OnClickBottomDetailNative {
    /**
     * Checked in `loadUrl`: while it is false, plain `http:`/`https:` links are loaded inside the
     * WebView before the later prefix checks run.
     */
    private var isPageFinished: Boolean = false
    var linkClickBanner: String? = null

    /**
     * Parsed from JSON on first access and reused after that. It needs `context`, so it is only
     * read once the fragment is attached. Both the Zalo share and `onClickReload` take their ad
     * link from it.
     */
    private val config: ConfigResponse? by lazy { ConfigResponse.getResponseFromJson(context) }

    companion object {
        const val LINK_CLICK_BANNER = "LINK_CLICK_BANNER"

        /**
         * Tạo instance của Fragment mới
         * @return Fragment mới
         */
        fun newInstance(linkClickBanner: String?): BannerFragment {
            val myFragment = BannerFragment()

            val args = Bundle()
            args.putString(LINK_CLICK_BANNER, linkClickBanner)
            myFragment.arguments = args

            return myFragment
        }
    }

    override fun createPresenter(): BannerPresenterImpl {
        return BannerPresenterImpl(this)
    }

    override fun bottomClickComment() {
        TODO("Not yet implemented")
    }

    /**
     * Mirror of `showLoading`: the progress bar and the lock icon are always shown opposite to
     * each other.
     */
    override fun hideLoading() {
        binding?.prgLoading?.visibility = View.GONE
        binding?.icLock?.visibility = View.VISIBLE
    }

    override fun initArguments() {
        // `Bundle.getString` with a default returns `""` both when the key is missing and when a
        // null was stored, so `newInstance(null)` gives an empty link here.
        linkClickBanner = arguments?.getString(LINK_CLICK_BANNER, "")
    }

    override fun initView() {
        bindView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun bindView() {
        // This plain client is replaced a few lines below by the custom one, which gets the page
        // callbacks.
        binding?.webViewBanner?.webViewClient = WebViewClient()
        binding?.webViewBanner?.clearCache(true)
        binding?.webViewBanner?.clearHistory()
        binding?.webViewBanner?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding?.webViewBanner?.settings?.javaScriptEnabled = true
        binding?.webViewBanner?.settings?.domStorageEnabled = true
        binding?.webViewBanner?.settings?.allowFileAccess = true
        binding?.webViewBanner?.settings?.useWideViewPort = true
        binding?.webViewBanner?.settings?.loadWithOverviewMode = true
        // A null link becomes an empty string, so `loadUrl` is still called.
        binding?.webViewBanner?.loadUrl(linkClickBanner ?: "")
        binding?.webViewBanner?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The address bar shows the URL of the page that finished loading, including any
                // redirect result.
                binding?.txtLinkBanner?.text = url
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The return value is passed straight to the WebView. `true` means the WebView
                // does not load the URL itself, and `false` lets it continue.
                return loadUrl(view, url)
            }
        }
        binding?.btnX?.setOnClickListener(this)
        binding?.btnOptionBanner?.setOnClickListener(this)
        binding?.icBeforeBanner?.setOnClickListener(this)
        binding?.icNextBanner?.setOnClickListener(this)
    }

    override fun showLoading() {
        binding?.prgLoading?.visibility = View.VISIBLE
        binding?.icLock?.visibility = View.GONE
    }

    fun loadUrl(view: WebView?, url: String?): Boolean {
        if (view != null && url != null && !TextUtils.isEmpty(url)) {
            LogUtils.d("MyWebViewFragment-------" + " url     " + url)
            if (url.startsWith("intent") && !url.contains("browser_fallback_url")) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // The component and selector are cleared so that the parsed URI cannot target
                    // one specific component, and only the browsable category decides which
                    // activity opens.
                    intent.component = null
                    intent.selector = null
                    requireActivity().startActivity(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    // When no app can handle the intent, the URL is still consumed, so the WebView
                    // stays on the current page.
                    return true
                } catch (e: java.lang.Exception) {
                    // Any other failure opens the current WebView URL externally. It returns
                    // `false`, so the WebView also tries to load the URL itself.
                    onClickOpenByIDE()
                    return false
                }
            } else if (url.startsWith("https://m.facebook.com")) {
                view.loadUrl(url)
                return false
            } else if (!isPageFinished && (url.startsWith("http:") || url.startsWith("https:"))) {
                view.loadUrl(url)
                return false
            } else if (url.startsWith("tel:")) {
                // Only opens the dialer with the number filled in. This branch and the store
                // branch fall through to the final `return true`.
                startActivity(Intent("android.intent.action.DIAL", Uri.parse(url)))
            } else if (url.startsWith("mailto:")) {
                try {
                    // The `mailto:` fields are copied into an `ACTION_SEND` intent. The `cc` field
                    // is added only when it is present.
                    val mailTo: MailTo = MailTo.parse(url)
                    val intent: Intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                    intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                    mailTo.cc?.let { intent.putExtra(Intent.EXTRA_CC, arrayOf(it)) }
                    intent.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                    view.context.startActivity(intent)
                    // The page is reloaded after the mail app is started.
                    view.reload()
                    return true
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                    return true
                }
            } else if (url.startsWith("intent")) {
                try {
                    val intent: Intent? = Intent.parseUri(url, 1)
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        // If an installed app can resolve the intent, it is started and this
                        // screen is closed. Otherwise the `browser_fallback_url` extra is used
                        // instead.
                        if (view.context.packageManager.resolveActivity(intent, 65536) != null) {
                            view.context.startActivity(intent)
                            getNavigationManager()?.goBack()
                        } else {
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                            if (fallbackUrl != null) {
                                // A store fallback opens externally and closes this screen. Any
                                // other fallback is loaded inside the WebView, and a missing
                                // fallback does nothing.
                                if (fallbackUrl.contains("market://") || fallbackUrl.contains("play.google")) {
                                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl))
                                    getBaseActivity()?.startActivity(i);
                                    getNavigationManager()?.goBack()
                                } else {
                                    view.loadUrl(fallbackUrl)
                                }
                            }
                        }
                    }
                } catch (e: URISyntaxException) {
                    e.stackTrace
                }
                return true
            } else if (url.contains("com.zing.zalo")) {
                // Zalo links never open the tapped URL. If Zalo is installed, it receives a share
                // of the configured ad link. If not, the Zalo page in the Play Store opens
                // instead.
                if (MyUtil.isAppInstalled(
                        "com.zing.zalo",
                        requireActivity().getBaseContext()
                    )!!
                ) {
                    try {
                        val sendIntent: Intent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        sendIntent.setPackage("com.zing.zalo")
                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            MyUtil.getLink(
                                requireActivity().getBaseContext(),
                                config?.mObjectAds?.linkClickAds
                            )
                        )
                        requireActivity().startActivity(sendIntent);
                    } catch (e: Exception) {

                    }
                } else {
                    requireActivity().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=com.zing.zalo"
                            )
                        )
                    )
                }
                return true

            } else if (url.contains("market://") || url.contains("play.google")) {
                // Store links open in the store app, and this screen is closed.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                getBaseActivity()?.startActivity(i);
                getNavigationManager()?.goBack()
            } else {
                view.loadUrl(url)
                return false
            }
        }
        return true
    }


    override fun onClick(v: View?) {

        // Dispatches clicks from the four views registered in `bindView`. Back and forward do
        // nothing when the WebView has no history in that direction.
        if (v?.id == R.id.btnX) {
            getNavigationManager()?.goBack()
        } else if (v?.id == R.id.ic_before_banner) {
            val web = binding?.webViewBanner
            if (web?.canGoBack() == true) {
                web.goBack()
            }
        } else if (v?.id == R.id.ic_next_banner) {
            val web = binding?.webViewBanner
            if (web?.canGoForward() == true) {
                web.goForward()
            }
        } else if (v?.id == R.id.btnOptionBanner) {
            clickDotInTop()
        }
    }

    /**
     * Each tap toggles the options layout and first makes its reload row visible. The listener is
     * registered again every time the layout is shown.
     */
    private fun clickDotInTop() {
        binding?.topOptionsLayoutBanner?.binding?.lnReloadOnTop?.visibility = View.VISIBLE
        if (binding?.topOptionsLayoutBanner?.visibility == View.VISIBLE) {
            binding?.topOptionsLayoutBanner?.visibility = View.GONE
        } else {
            binding?.topOptionsLayoutBanner?.visibility = View.VISIBLE
            binding?.topOptionsLayoutBanner?.goneReloadPage(false)
            binding?.topOptionsLayoutBanner?.setEventListener(this)
        }
    }

    override fun onClickSend() {
        // The Zalo share runs only when `ViewUtils.instance.canClick()` returns false. It sends
        // the URL currently shown in the WebView.
        if (!ViewUtils.instance.canClick()) {
            MyUtil.getInstance().sendZalo(getMainActivity(), binding?.webViewBanner?.url)
        }
    }

    override fun onHideTopOptions() {
        // Hides the whole options layout; `clickDotInTop` shows it again.
        binding?.topOptionsLayoutBanner?.visibility = View.GONE
    }

    override fun onClickClose() {
        TODO("Not yet implemented")
    }

    override fun onClickReadmore() {
        TODO("Not yet implemented")
    }

    override fun onClickOptions() {
    }

    override fun onClickReload() {
        // Loads the ad link from the config rather than the current page, and does nothing when no
        // ad link is configured.
        config?.mObjectAds?.linkClickAds?.let { binding?.webViewBanner?.loadUrl(it) }
    }

    override fun onClickCopy() {
        val clipboardManager: ClipboardManager =
            getBaseActivity()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the URL currently shown in the WebView under the label "news", then confirms with
        // a short toast.
        val clip = ClipData.newPlainText("news", binding?.webViewBanner?.url)
        clipboardManager.setPrimaryClip(clip)
        Toast.makeText(
            getBaseActivity(),
            R.string.clipboard,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Also called from `loadUrl` when parsing an intent URL fails. It opens whatever URL the
     * WebView currently shows, not the URL that failed.
     */
    override fun onClickOpenByIDE() {
        val url: String? = binding?.webViewBanner?.url
        val webIntent: Intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(url)
        )
        // The new-task flag lets the viewer start in its own task.
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getBaseActivity()?.startActivity(webIntent)
    }

}
