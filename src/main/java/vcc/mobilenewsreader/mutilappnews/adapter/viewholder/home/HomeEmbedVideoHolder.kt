/*
 * Binds a video card embedded in the home feed and, as the PlayerController.PlayerListener,
 * follows the shared player's state. setData stores the video and its adapter position, sizes the
 * poster and the player to the screen width, and wires the clicks. setupContentVideo attaches the
 * player only when the requested position matches the stored one; otherwise it may pause the
 * player. setupAdsVideo picks between resuming running ads, playing a known ad source, and asking
 * the listener to load ads. The listener callbacks switch between the poster image and the player
 * view and show or hide the progress bar.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsZoneVideo2Binding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.DeviceUtil
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.fragment.main.MainFragment

class HomeEmbedVideoHolder(
    private val binding: ItemNewsZoneVideo2Binding,
    val context: Context,
    val callback: OnClickHomeListener,
    val playerController: PlayerController?,
    private val navigationManager: NavigationManager?
) :
    RecyclerView.ViewHolder(binding.root), PlayerController.PlayerListener {

    /**
     * Set only by setData when it gets a non-null video; until then both fields stay null, and a
     * null position matches no requested position.
     */
    private var videoData: VideoData? = null
    private var position: Int? = null

    fun hideVideo() {
        binding.viewLineTop.visibility = View.GONE
        binding.llTempZoneHeader.visibility = View.GONE
        binding.viewVideo.visibility = View.GONE
        binding.tvItemZoneTitle.visibility = View.GONE
    }

    /**
     * When a video is bound, this reports the replay to the tracking Module. It then always resets
     * the stored duration for the file name to 0 and asks the instance returned by getInstance to
     * replay.
     */
    override fun onFinishVideo() {
        if (videoData != null) {
            val timeVideo = videoData!!.progressVideo
            Module.getInstance(context).rePlayVideo(
                videoData!!.fileName,
                "10001",
                videoData!!.fileName,
                CommonUtils.returnVideoPlayID(context, videoData!!.fileName),
                1,
                2,
                CommonUtils.getCountVolume(context), timeVideo,
                PrefsUtil.getInstance(context).getPref(
                    AppConstants.KeySharePreferences.ID_VIETID,
                    "-1"
                        .toString()
                ), "" + CommonUtils.getAppVersion(context), 0, videoData?.zoneUrl ?: "null"
            )

        }
        binding.progressBar.visibility = View.GONE
        PlayerController.getVideosDuration()[videoData?.fileName] = 0L
        PlayerController.getInstance(context).replayVideo()
    }

    /**
     * Back to idle: the poster returns and the player view leaves the layout.
     */
    override fun onIdle() {
        binding.imgItemAvatar.visibility = View.VISIBLE
        binding.playerview.visibility = View.GONE
    }

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onPlayer() {
        // INVISIBLE rather than GONE keeps the poster's space, so the card keeps its size while
        // the player, which has the same size, is shown.
        binding.imgItemAvatar.visibility = View.INVISIBLE
        binding.playerview.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

    }

    override fun onSkipAds(position: Int) {
        // The flag is also stored in the shared map keyed by file name, so the ad state is tied to
        // the file and not only to this holder.
        videoData?.showAds = true
        PlayerController.getShowedAdsVideo()[videoData?.fileName] = true
    }

    override fun onStopPlayer() {
        binding.progressBar.visibility = View.GONE
    }

    fun setData(videoData: VideoData?, position: Int) {
        try {
            if (videoData != null) {
                this.videoData = videoData
                this.position = position
                // A missing size falls back to 0 for that dimension.
                val videoHeight = videoData.size?.height ?: 0
                val videoWidth = videoData.size?.width ?: 0
                val widgetWidth = DeviceUtil.getInstance().getWidthScreen(context)
                binding.playerview.layoutParams.width = widgetWidth
                binding.imgItemAvatar.layoutParams.width = widgetWidth

                // Landscape videos keep their aspect ratio, others get a square frame
                val widgetHeight = when (videoHeight) {
                    in 1..videoWidth ->
                        videoHeight * widgetWidth / videoWidth
                    else ->
                        widgetWidth
                }
                // For a 1280x720 video on a 1080-pixel-wide screen, the height is 720 * 1080 /
                // 1280 = 607 with integer division. A width of 0 makes the range 1..0 empty, so
                // the division is never reached and the frame is square.
                binding.playerview.layoutParams.height = widgetHeight
                binding.imgItemAvatar.layoutParams.height = widgetHeight
                binding.tvZoneCategoryVideo.text = context.getString(R.string.video)
                ImageUtils.loadGlide(context, videoData.avatar, binding.imgItemAvatar)
                videoData.name?.let { binding.tvTitleVideoEmbed.text = it }
                binding.imgItemAvatar.visibility = View.VISIBLE
                // The player view stays hidden until onPlayer shows it.
                binding.playerview.visibility = View.INVISIBLE

            }
            // The listeners capture the parameter videoData, so when it is null, taps on the
            // header and the card do nothing.
            binding.llTempZoneHeader.setOnClickListener {
                if (videoData != null) {
                    callback.onClickItemVideo(videoData, position)
                }
            }
            binding.root.setOnClickListener {
                if (videoData != null) callback.onClickFullVideo(videoData.id!!, position)
            }
            binding.btnSubYtb.setOnClickListener {
                callback.onClickToYoutube()
            }
            // A requested position of -1 normally goes to the else branch, so binding alone pauses
            // playback instead of starting it.
            setupContentVideo(-1, null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun setupAdsVideo(positionCurrent: Int) {
        // Ads that are already running resume first. Next comes a stored ad source; only when
        // neither exists is the listener asked to load ads.
        if (playerController?.checkAdsRunning(videoData) == true) {
            playerController.resumeAds()
        } else if (!videoData?.adsVideo.isNullOrEmpty()) {
            setupContentVideo(positionCurrent, videoData?.adsVideo)
        } else {
            videoData?.let { callback.onLoadAdsVideoHome(it.adsVideo, it.url, it.tagAds) }
        }
    }

    fun setupContentVideo(positionCurrent: Int, adsVideo: String?) {
        if (position?.equals(positionCurrent) == true) {
            // Calling toString on a null adsVideo stores the text "null".
            videoData?.adsVideo = adsVideo.toString()
            // The listener is registered before the source is set, so callbacks fired while
            // loading reach this holder.
            playerController?.setPlayerListener(this)
            playerController?.setSourceVideoData(
                videoData,
                binding.playerview,
                null,
                positionCurrent,
                false,
                true,
                "10001"
            )
        } else {
            // The player is paused only when the current fragment is MainFragment showing pager
            // page 0; on any other screen it is left running.
            val fragment = navigationManager?.getCurrentFragment() as? MainFragment
            if (fragment != null && fragment.getCurrentViewPager() == 0) {
                playerController?.pause()
            }
        }
    }

}
