/*
 * Shows a home-page banner either as an image sized to the screen width or inside a WebView,
 * chosen by bannerHome.typeLoadBanner. setData picks the mode, sizes the image from the backend's
 * width and height, and sends a click on the whole row to the listener with the banner's link. If
 * anything fails during binding, the whole row is hidden. setupWebView installs a client that
 * handles http(s) navigation and injects a viewport meta tag once the page is visible. It then
 * loads dataBanner either as a URL or as inline HTML.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutBannerNldBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.ui.CustomWebviewClient
import vcc.mobilenewsreader.mutilappnews.utils.DeviceUtil
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

class BannerHorizontalHomeHolder(
    val binding: LayoutBannerNldBinding,
    val context: Context,
    private val callback: OnClickHomeListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun setData(data: Data) {
        runCatching {
            val bannerHome = data.bannerHome
            val typeLoadBanner= bannerHome?.typeLoadBanner
            // Only 0 selects the image; null, 1, 2 or any other value takes the WebView path.
            if (typeLoadBanner == 0) {
                binding.webViewDetail.visibility = View.GONE
                binding.imgBannerNLD.visibility = View.VISIBLE
                val height = bannerHome?.size?.height
                val sizeWidth = bannerHome?.size?.width
                // This holds the ratio height/width, not a width. For example, a 1000x250 banner
                // gives 0.25, so on a 1080px-wide screen the image becomes 1080 * 0.25 = 270px
                // tall. If either size is missing, the height from the layout is kept.
                val widthFromBackEnd = if (sizeWidth != null && height != null) {
                    height / sizeWidth.toDouble()
                } else {
                    null
                }
                val width = DeviceUtil.getInstance().getWidthScreen(context)
                binding.imgBannerNLD.layoutParams.width = width
                widthFromBackEnd?.let {
                    binding.imgBannerNLD.layoutParams.height =
                        (width * it).toInt()
                }

                val layoutParams = binding.imgBannerNLD.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(16, 0, 16, 0)

                ImageUtils.loadGlide(
                    context,
                    bannerHome?.dataBanner,
                    binding.imgBannerNLD
                )
            } else {
                setupWebView(bannerHome?.dataBanner , bannerHome?.typeLoadBanner)
            }

            // The click is forwarded in both modes, even when linkClickBanner is null.
            binding.root.setOnClickListener {
                callback.onClickBannerNLD(bannerHome?.linkClickBanner)
            }
        }.onFailure {
            binding.root.visibility = View.GONE
            it.printStackTrace()
        }
    }

    private fun setupWebView(url: String?, typeLoadBanner: Int?) {
        binding.imgBannerNLD.visibility = View.GONE
        binding.webViewDetail.visibility = View.VISIBLE
        LogUtils.d("NINVB => bind webview banner")
        LogUtils.d("NINVB => bind webview banner url $url")
        LogUtils.d("NINVB => bind webview banner typeLoadBanner $typeLoadBanner")
        // With a null or empty url the WebView stays visible, but no client is set and nothing is
        // loaded.
        if (!url.isNullOrEmpty()) {
            binding.webViewDetail.webViewClient =
                object : CustomWebviewClient(context) {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        return loadUrl(view, url)
                    }

                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)
                        // Adds a viewport meta tag to the page head so content scales to the
                        // device width with zoom disabled. It runs once the page first becomes
                        // visible, when the head element exists.
                        binding.webViewDetail.evaluateJavascript(
                            "var meta = document.createElement('meta');\n" +
                                    "meta.name = 'viewport';\n" +
                                    "meta.content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0';\n" +
                                    "document.getElementsByTagName('head')[0].appendChild(meta);", null
                        )
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        LogUtils.d("NINVB => banner end load")
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        LogUtils.d("NINVB => banner start load")
                    }
                }
            // Type 1 treats dataBanner as a URL. Type 2 treats it as HTML markup, strips common
            // indentation with trimIndent and loads it against a fixed base URL. Any other type
            // loads nothing.
            if (typeLoadBanner == 1) {
                binding.webViewDetail.loadUrl(url)
            } else if (typeLoadBanner == 2) {
                binding.webViewDetail.loadDataWithBaseURL("https://news.example/", url.trimIndent(), "text/html", "UTF-8" ,null)
            }

        }

    }

    // Returns false when the WebView loads the http(s) url itself
    private fun loadUrl(view: WebView?, url: String?): Boolean {
        // Returning true for a null view, an empty url or a non-http(s) scheme stops the WebView
        // from navigating there.
        if (view == null || url.isNullOrEmpty()) {
            return true
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url)
            return false
        }
        return true
    }

}
