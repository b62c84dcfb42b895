/*
 * Binds one article-detail row by loading its URL or inline HTML into a WebView and showing
 * paid-article buy or gift panels. setData sets up the WebView only while it has no URL yet. It
 * installs a client that injects a viewport tag and hides the progress bar when the page finishes,
 * then loads in one of three ways: raw widget HTML, a free URL, or a paid URL with an auth header.
 * canSendUserInfo decides whether that header is attached, and setTextSpan builds the highlighted
 * or clickable texts. Taps are passed on to the OnClickDetailNative callback.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.net.http.SslError
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemWebViewDetailBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.ui.CustomWebviewClient
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeySharePreferences
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil

class DetailWebViewHolder(
    private val binding: ItemWebViewDetailBinding,
    val context: Context,
    val callback: OnClickDetailNative?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Becomes true once the client reports onPageFinished; nothing in this class resets it.
     */
    var isLoaded = false


    @SuppressLint("SetJavaScriptEnabled")
    fun setData(data: ChildNewsDetailNative) {
        // Runs only when MyUtil.isEmpty treats the WebView's current URL as empty, so re-binding a
        // recycled holder whose WebView already has a page leaves that page and its listeners as
        // they are.
        if (MyUtil.isEmpty(binding.webViewDetail.url) && !data.url.isNullOrEmpty()) {
            LogUtils.e("DetailWebViewHolder setData url  " + data.url)
            binding.webViewDetail.clearCache(true)
            binding.webViewDetail.clearHistory()
            // Returning true consumes the long press, so no text-selection or context menu appears
            // on the article.
            binding.webViewDetail.setOnLongClickListener(object :
                View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    return true
                }
            })
            binding.webViewDetail.isLongClickable = false

            // Each override calls super first, so CustomWebviewClient's own handling still runs
            // before the extra steps added here.
            binding.webViewDetail.webViewClient = object : CustomWebviewClient(context, callback) {
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    // Inject a viewport meta tag so the page fits the screen without zooming
                    binding.webViewDetail.evaluateJavascript(
                        "var meta = document.createElement('meta');\n" +
                                "meta.name = 'viewport';\n" +
                                "meta.content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0';\n" +
                                "document.getElementsByTagName('head')[0].appendChild(meta);", null
                    )
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    isLoaded = true
                    binding.progress.visibility = View.GONE
                }

                // The handler is cancelled rather than proceeded, so a page with a certificate
                // error stops loading.
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    LogUtils.e("DetailWebViewHolder onReceivedSslError ")
                    handler?.cancel()
                }
            }

            // A null url skips loading entirely; linkUrl starts as a single space and is always
            // replaced in the URL branch.
            data.url?.let {
                var linkUrl = " "
                // Values containing "dablewidget" are treated as HTML markup, not an address, and
                // are loaded with a base URL so relative links in that markup resolve against it.
                if (it.contains("dablewidget")) {
                    LogUtils.d("DEVLOG => dable html " + it)
                    binding.webViewDetail.loadDataWithBaseURL(
                        "https://news.example/",
                        it.trimIndent(),
                        "text/html",
                        "UTF-8",
                        null
                    )
                } else {
                    if (it.startsWith("http://") || it.startsWith(("https://"))) {
                        linkUrl = data.url ?: " "
                    } else {
                        linkUrl = "http://" + data.url
                    }
                    // The config is read on each bind; if it or its nested ads or VIP objects are
                    // null, the title texts become null and the paid-panel visibility is not
                    // changed.
                    val configResponse = ConfigResponse.getResponseFromJson(context)
                    val registerVip = configResponse?.mObjectAds?.registerVip
                    LogUtils.d("DetailWebViewHolder => url $linkUrl?wver=2")
                    LogUtils.d("DetailWebViewHolder => isShowPaidNews ${configResponse?.mObjectAds?.registerVip?.isShowPaidNews }")
                    LogUtils.d("DetailWebViewHolder => isPaidNews ${data.isPaidNews}")
                    LogUtils.d(
                        "DetailWebViewHolder => hasAccessToken " + !PrefsUtil.getInstance(context)
                            .getPref(KeySharePreferences.ACCESS_TOKEN, "").isNullOrEmpty()
                    )
                    // User profile and tokens sent to the page as a single-line JSON header
                    val userInfor = """
                                        {
                                        "profile": {
                                            "sub": "${PrefsUtil.getInstance(context).getPref(KeySharePreferences.SUB_USER_INFO, "")}"
                                        },
                                        "access_token": "${
                        PrefsUtil.getInstance(context).getPref(KeySharePreferences.ACCESS_TOKEN, "")
                    }" ,
                                        "id_token": "${
                        PrefsUtil.getInstance(context).getPref(KeySharePreferences.ID_TOKEN, "")
                    }"
                                    }
                                    """.trimIndent().replace("\r", "").replace("\n", "").trim()
                    // The header stays empty unless the URL passes canSendUserInfo; the
                    // free-article branch sends no header map at all.
                    val header: HashMap<String, String> = HashMap()
                    if (canSendUserInfo(linkUrl)) {
                        header["aut-user"] = userInfor
                    }

                    if (data.isPaidNews) {
                        if (data.isReadPaidNews) {
                            if (linkUrl.contains("news.example/app/")) {
                                binding.webViewDetail.loadUrl("$linkUrl?wver=2", header)
                            } else {
                                binding.webViewDetail.loadUrl(
                                    "$linkUrl?wver=2".replace(
                                        "news.example/",
                                        "news.example/app/"
                                    ),
                                    header
                                )
                            }

                            binding.cvGiftWith5k.setOnClickListener {
                                val linkShare = "${data.linkShare}?isapp=1&donate=1"
                                callback?.onGoHome(linkShare)
                            }
                            // Title is titleGift followed by price, with the price part drawn bold
                            // in blue; no click span because isTitle is true.
                            binding.txtTitleGift5k.text = registerVip?.textPopupDetail?.let { popup ->
                                setTextSpan(
                                    popup.titleGift + popup.price,
                                    popup.price ?: "",
                                    "#2758A9",
                                    "",
                                    true
                                )
                            }
                            // The gift panel replaces the buy panel only when the config enables
                            // paid news; otherwise the views keep their current visibility.
                            if (configResponse?.mObjectAds?.registerVip?.isShowPaidNews ?: false) {
                                binding.layoutGiftWithFr5k.visibility = View.VISIBLE
                                binding.layoutBuyOrGiftPostPaidNews.visibility = View.GONE
                                binding.viewGift.visibility = View.VISIBLE
                                binding.viewBuyPost.visibility = View.GONE
                            }
                        } else {
                            // Buying passes the share link with buy=1 to onCloseWebView, while
                            // gifting below uses onGoHome with donate=1.
                            binding.cvBuyAndReadNow.setOnClickListener {
                                val linkShare = "${data.linkShare}?isapp=1&buy=1"
                                callback?.onCloseWebView(linkShare)
                            }
                            binding.cvGiftThisPost.setOnClickListener {
                                val linkShare = "${data.linkShare}?isapp=1&donate=1"
                                callback?.onGoHome(linkShare)
                            }
                            binding.txtTitle.text = registerVip?.textPopupDetail?.let { popup ->
                                setTextSpan(
                                    popup.titleBuy + popup.price,
                                    popup.price ?: "",
                                    "#2758A9",
                                    "",
                                    true
                                )
                            }
                            // Only the register_member_vip substring inside register_vip_para
                            // becomes a clickable span that opens the VIP registration page.
                            binding.txtInviteRegisterVip.text = setTextSpan(
                                context.resources.getString(R.string.register_vip_para),
                                context.resources.getString(R.string.register_member_vip),
                                "#0959AB",
                                "https://news.example/dang-ky-danh-cho-ban-doc-vip.htm?isapp=1",
                                false
                            )
                            // Without LinkMovementMethod the TextView does not pass taps to the
                            // ClickableSpan.
                            binding.txtInviteRegisterVip.movementMethod =
                                LinkMovementMethod.getInstance()
                            binding.webViewDetail.loadUrl("$linkUrl?wver=2", header)
                            if (configResponse?.mObjectAds?.registerVip?.isShowPaidNews ?: false) {
                                binding.viewGift.visibility = View.GONE
                                binding.viewBuyPost.visibility = View.VISIBLE
                                binding.layoutBuyOrGiftPostPaidNews.visibility = View.VISIBLE
                                binding.layoutGiftWithFr5k.visibility = View.GONE
                            }
                        }
                    } else {
                        // Free articles hide both paid panels and load the plain URL with no auth
                        // header.
                        binding.layoutBuyOrGiftPostPaidNews.visibility = View.GONE
                        binding.layoutGiftWithFr5k.visibility = View.GONE
                        binding.webViewDetail.loadUrl("$linkUrl?wver=2")
                    }

                }
            }
        }
    }

    private fun canSendUserInfo(url: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host ?: return false
        return uri.scheme.equals("https", true) &&
                (host.equals("news.example", true) || host.endsWith(".news.example", true))
    }

    /**
     * Builds a SpannableString where the first occurrence of _textSpan in _text is coloured and
     * bold. E.g. _text "Gift 5000" with _textSpan "5000" gives beforeStr 5 and spans over 5..9.
     * Titles get only colour and bold, while other texts also get a click span over the same
     * range.
     */
    fun setTextSpan(
        _text: String,
        _textSpan: String,
        _colorTextSpan: String,
        _url: String,
        _isTitle: Boolean,
    ): SpannableString {
        val s: SpannableString = SpannableString(_text)
        val beforeStr: Int = _text.indexOf(_textSpan)
        s.setSpan(
            ForegroundColorSpan(Color.parseColor(_colorTextSpan)),
            beforeStr,
            beforeStr + _textSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(
            StyleSpan(Typeface.BOLD),
            beforeStr,
            beforeStr + _textSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                // A click both opens _url in the browser and reports the same URL through
                // onGoHome.
                CommonUtils.openInBrowser(context, _url)
                callback?.onGoHome(_url)
            }
        }
        if (_isTitle) {
            s.setSpan(
                ForegroundColorSpan(Color.parseColor(_colorTextSpan)),
                beforeStr,
                beforeStr + _textSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else s.setSpan(
            clickable,
            beforeStr,
            beforeStr + _textSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return s
    }


}
