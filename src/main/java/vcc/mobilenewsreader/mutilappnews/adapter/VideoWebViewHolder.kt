/*
 * Binds one VideoData into a row that plays the item's htmlCode inside a WebView and shows its
 * avatar, zone, time, source and title. The first time a given VideoData is bound, the bind logs a
 * tracking event. Only the focused row's WebView is made visible, and for that row the shared
 * PlayerController is paused and handed the row's WebView. The bind then wires the comment, share
 * and source-link taps. Any exception during binding is printed, and the rest of the binding is
 * skipped.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import vcc.mobilenewsreader.mutilappnews.databinding.ItemVideoWebBinding
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.ui.CustomWebviewClient
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

class VideoWebViewHolder(
    val binding: ItemVideoWebBinding,
    val context: Context,private val playerController :PlayerController, private val callback: VideoAdapter.OnClickItemListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set on every non-null bind and read later by the click listeners, so a reused holder acts on
     * the item it was most recently bound to.
     */
    lateinit var videoData: VideoData
    /**
     * Becomes true when a page finishes loading in this row's WebView.
     */
    var isLoaded = false

    fun setData(videoDataWeb: VideoData?,position: Int, positionFocus: Int, type:Int) {
        try {
            // A null item returns before anything changes, so the row keeps showing whatever it
            // last held.
            if (videoDataWeb == null) {
                return
            }
            videoData = videoDataWeb
            // The flag lives on the VideoData, not the holder, so the event fires once per data
            // object even when the row is recycled and rebound.
            if (!videoDataWeb.isLoadFirst) {
                Module.getInstance(context).scrollRelation(
                    videoDataWeb.id.toString(), videoDataWeb.zoneId.toString(), position, AppConstants.ifads, -1, "-1",
                    PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID,"-1"), MyUtil.getPageVideoId(type), "-1"
                )
                videoDataWeb.isLoadFirst = true
            }
           // INVISIBLE keeps the WebView's space in the layout, so a row has the same height
           // whether or not it holds focus.
           if (position == positionFocus){
               playerController.pause()
               binding.webViewVideo.visibility = View.VISIBLE
           }else {
               binding.webViewVideo.visibility = View.INVISIBLE
           }
            // With a null or empty htmlCode, the WebView is neither configured nor reloaded.
            if (!videoDataWeb.htmlCode.isNullOrEmpty()) {
                binding.webViewVideo.isNestedScrollingEnabled = false
                binding.webViewVideo.isVerticalScrollBarEnabled = false
                binding.webViewVideo.isHorizontalScrollBarEnabled = false

                val webSettings = binding.webViewVideo.settings
                webSettings.javaScriptEnabled = true
                webSettings.loadsImagesAutomatically = true
                webSettings.setGeolocationEnabled(false)
                webSettings.setNeedInitialFocus(false)
                // The wide viewport setting lets the WebView honor the viewport meta tag in the
                // page built below.
                webSettings.useWideViewPort = true
                webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // A new client is attached on each bind. Its onPageFinished keeps the base
                // behavior and then sets isLoaded.
                binding.webViewVideo.webViewClient = object :CustomWebviewClient(context,null){
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        isLoaded = true
                    }
                }
                LogUtils.d("DetailWebViewHolder url " + videoDataWeb.htmlCode)
                // The .youtube wrapper has zero height and a bottom padding of 56.25% of its
                // width, which is 9/16, so the box is 16:9. At 360 px wide it is 202.5 px tall,
                // and the absolutely positioned iframe fills it.
                val htmlVideo = "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "    <head>\n" +
                        "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, viewport-fit=corver\"/>\n" +
                        "        <style>\n" +
                        "            \n" +
                        "            iframe {\n" +
                        "                display: block;\n" +
                        "                width: 100% !important;\n" +
                        "            }\n" +
                        "            body {\n" +
                        "                margin: 0;\n" +
                        "            }\n" +
                        "           .youtube iframe, .youtube object, .youtube embed {\n" +
                        "                position:absolute;\n" +
                        "                top:0;\n" +
                        "                left:0;\n" +
                        "                width:100%;\n" +
                        "                height:100%;\n" +
                        "            }\n" +
                        "            .youtube {\n" +
                        "                position: relative;\n" +
                        "                padding-bottom: 56.25%;\n" +
                        "                height: 0;\n" +
                        "                overflow: hidden;\n" +
                        "             }\n" +
                        "        </style>\n" +
                        "    </head>\n" +
                        "    \n" +
                        "    <body>\n" +
                        "<div class=\"youtube\">\n" +
                         videoData.htmlCode+ "</div>\n"+
                        "    </body>\n" +
                        "</html>\n"

                binding.webViewVideo.loadDataWithBaseURL(null, htmlVideo, "text/html", "UTF-8", null)
                // The controller gets this WebView only for the focused row with non-empty
                // htmlCode. Other rows leave the controller's WebView as it was.
                if (position == positionFocus) {
                    playerController.setWebView(binding.webViewVideo!!)
                }
            }

            videoData.avatar?.let {
                ImageUtils.loadGlide(context,it,binding.imgItemAvatarHotVideo)
            }
            // With a date and a source "X", textTime becomes " - " plus the converted time plus "
            // · Theo X". With only a source, it starts at " · ". It is shown only if zoneName is
            // non-null.
            var textTime = ""
            if (videoDataWeb.distributionDate != null) {
                textTime = " - " + TimeUtils.convertStringToTime(videoDataWeb.distributionDate)
            }
            if (!videoDataWeb.source.isNullOrEmpty()) {
                textTime = textTime + " " + "\u00B7" + " " + "Theo " + videoDataWeb.source
            }
            if (videoDataWeb.zoneName != null) {
                // Uppercasing with Locale.ROOT gives the same result whatever the device language.
                CommonUtils.handleTextVideo(binding.viewTitleVideo.tvZoneName, videoDataWeb.zoneName!!.uppercase(
                    Locale.ROOT), textTime, context)
            }
            if (videoDataWeb.name != null) {
                binding.viewTitleVideo.tvDescription.text = videoDataWeb.name
            }

            binding.viewTitleVideo.tvCategory.setOnClickListener {

                // Taps refused by ViewUtils.canClick are dropped.
                if (!ViewUtils.getInstance().canClick()) {
                    return@setOnClickListener
                }
                MyUtil.openWeb(context, videoData.sourceLink.toString())
            }

            binding.viewTitleVideo.layoutCmt.setOnClickListener {

                // Passes the item captured at this bind to the adapter's callback.
                callback.onCLickComment(videoDataWeb)

            }

            binding.viewTitleVideo.layoutShare.setOnClickListener {
                if (!ViewUtils.getInstance().canClick()) {
                    return@setOnClickListener
                }
                // Shares urlShare when it is non-empty, and otherwise the link MyUtil.getLink
                // builds from url.
                CommonUtils.shareInApp(context, if (!videoData.urlShare.isNullOrEmpty()) videoData.urlShare else MyUtil.getLink(context,videoData.url))

            }
        } catch (e: Exception) {
            // Steps after the one that threw are not run, so the row may be only partly bound.
            e.printStackTrace()
        }
    }

}
