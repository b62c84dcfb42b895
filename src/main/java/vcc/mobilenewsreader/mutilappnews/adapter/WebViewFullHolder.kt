/*
 * Binds one video item into a full-screen row. The row shows either a thumbnail or an embedded web
 * player, depending on whether its position is the focused one. The item's HTML snippet is wrapped
 * in a black-background page and loaded into the WebView. The title, the date and source line, the
 * description and the tap handlers are filled from the same item. When the row is focused, the
 * shared PlayerController is paused and given this row's WebView. isLoaded is flipped by the
 * page-finished callback that each bind installs.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.ItemVideoWebFullBinding
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.ui.CustomWebviewClient
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

class WebViewFullHolder(
    private val binding: ItemVideoWebFullBinding,
    val context: Context,
    private val playerController: PlayerController,
    private val callback: VideoAdapter.OnClickItemListener
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Only the onPageFinished of the client installed in setData sets this to true. Nothing here
     * resets it, so it stays true across later rebinds.
     */
    var isLoaded: Boolean = false;
    /**
     * Assigned at the start of setData. The tap listeners read it when tapped, so they always act
     * on the item from the latest bind.
     */
    lateinit var videoData: VideoData
    fun setData(
        videoDataWeb: VideoData?,
        position: Int,
        positionFocus: Int,
        posView: Int
    ) {
        // A null item returns before any view is touched, so the views and listeners from the
        // previous bind stay in place.
        if (videoDataWeb == null) return
        try {
            videoData = videoDataWeb

            // start play video web

            if (position == positionFocus) {
                // Focused row: the shared player is paused and the thumbnail hidden, so the web
                // player takes the slot.
                playerController.pause()
                binding.imgItemAvatarFull.visibility = View.INVISIBLE
                binding.webViewVideoFull.visibility = View.VISIBLE
            } else {
                // Unfocused row: the WebView is GONE, but it is still loaded below whenever the
                // item has HTML.
                binding.imgItemAvatarFull.visibility = View.VISIBLE
                binding.webViewVideoFull.visibility = View.GONE
            }
            // A null or empty snippet skips the whole WebView block, so the WebView keeps the page
            // and client from its previous bind.
            if (videoDataWeb?.htmlCode != null && videoDataWeb?.htmlCode!!.isNotEmpty()) {
                // The cache and history are cleared before each load, so a recycled holder carries
                // nothing over from the previous item's page.
                binding.webViewVideoFull.clearCache(true)
                binding.webViewVideoFull.clearHistory()
                binding.webViewVideoFull.webViewClient =
                    object : CustomWebviewClient(context, null) {

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            this@WebViewFullHolder.isLoaded = true
                        }
                    }
                LogUtils.d("DetailWebViewHolder url " + videoDataWeb!!.htmlCode)
                // The snippet is concatenated into the body unescaped. The CSS stretches iframes
                // to the full width on a black background.
                val dataVideo = """<!DOCTYPE html>
<html>
    <head>
        <meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1, viewport-fit=corver"/>
        <style>
            body {
                font-family: 'Roboto', sans-serif;
                font-size: 13px;
                text-align: justify !important;
                background-color:#000000;
            }
            
            iframe {
                display: block;
                width: 100% !important;
            }
            
            h2 {
                width: auto !important;
            }
            
        </style>
    </head>
    
    <body>
"""  + videoDataWeb?.htmlCode + """    </body>
</html>
"""


                binding.webViewVideoFull.loadDataWithBaseURL(
                    null,
                    dataVideo,
                    "text/html",
                    "UTF-8",
                    null
                )
                // Only the focused row hands its WebView to the player, and it does so after the
                // load has started.
                if (position == positionFocus) {
                    playerController.setWebView(binding.webViewVideoFull)
                }
            }


            // End start play video web


            if (videoData.name != null) {
                binding.tvNameVideoFull.text = videoData.name
            }
            // Builds the suffix piece by piece. With both a date and a source it becomes "  *
            // <time>  *  <source>", and with neither it stays empty.
            var text = ""
            if (videoData.distributionDate != null) {
                text += "  *  " + TimeUtils.convertStringToTime(videoData.distributionDate)
            }
            if (!videoData.source.isNullOrEmpty()) {
                text += "  *  " + videoData.source
            }
            // The date and source TextView is written only when zoneName is non-null; otherwise it
            // keeps its earlier text.
            if (videoData.zoneName != null) {
                CommonUtils.handleTextVideo(
                    binding.tvDateSourceVideoFull,
                    videoData.zoneName?.uppercase(),
                    text,
                    context
                )
            }

            if (videoData.description != null) {
                binding.tvDescriptionFull.text = videoData.description
            }
            // Gated by ViewUtils canClick, like the share tap; the comment tap below has no such
            // gate.
            binding.tvDateSourceVideoFull.setOnClickListener {
                if (!ViewUtils.getInstance().canClick()) return@setOnClickListener
                MyUtil.openWeb(context, videoData.sourceLink.toString())
            }
            binding.layoutCmtFull.setOnClickListener(View.OnClickListener {
                callback.onCLickComment(videoData)
            })
            binding.layoutShareFull.setOnClickListener {
                if (!ViewUtils.getInstance().canClick()) return@setOnClickListener
                // Shares urlShare when it is non-empty; otherwise it shares the link that
                // MyUtil.getLink builds from url.
                CommonUtils.shareInApp(
                    context,
                    if (videoData.urlShare == null || videoData.urlShare!!.isEmpty()) MyUtil.getLink(
                        context,
                        videoData.url
                    ) else videoData.urlShare
                )
            }
            // With no avatar, the ImageView keeps whatever image it already shows.
            if (videoData.avatar != null) {
                ImageUtils.loadGlide(context, videoData.avatar, binding.imgItemAvatarFull)
            }
        } catch (e: Exception) {
            // Any exception thrown while binding is printed and swallowed, which can leave the row
            // partly bound.
            e.printStackTrace()
        }
    }
}
