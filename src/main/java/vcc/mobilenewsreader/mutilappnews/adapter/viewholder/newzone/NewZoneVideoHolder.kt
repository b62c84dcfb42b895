/*
 * Binds a video card in a zone list and receives playback events from a PlayerController. setData
 * stores the VideoData and position, sizes the thumbnail and player to the screen width, and shows
 * the thumbnail. The PlayerListener callbacks then swap the thumbnail, player view and progress
 * bar as playback state changes. setupAdsVideo and setupContentVideo read the stored data, so
 * setData must run first, and playback starts only when the position they receive equals the bound
 * one.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.newzone

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.databinding.VideoBasicBinding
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

class NewZoneVideoHolder(
    val binding: VideoBasicBinding, val context: Context,
    private val onClickHomeListener: OnClickHomeListener?,
    val playerController: PlayerController?,
    private val navigationManager: NavigationManager?
) : RecyclerView.ViewHolder(binding.root), PlayerController.PlayerListener {

    /**
     * Set by setData and compared in setupContentVideo to decide whether this holder should play.
     */
    private var position: Int? = null
    private var videoData: VideoData? = null

    override fun onFinishVideo() {
        // The replay event is sent only when progressVideo is known. A missing user id is sent as
        // "-1" and a missing zone URL as "null".
        val duration =
            videoData?.progressVideo
        if (duration != null) {
            Module.getInstance(context).rePlayVideo(
                videoData?.fileName, "10001", videoData?.fileName,
                CommonUtils.returnVideoPlayID(context, videoData?.fileName), 1,
                2, CommonUtils.getCountVolume(context), duration,
                PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                "" + CommonUtils.getAppVersion(context),
                0, videoData?.zoneUrl ?: "null"
            )
        }
        binding.progressBar.visibility = View.GONE
        // The stored duration for this file is reset to 0. The replay is then requested from
        // PlayerController.getInstance(context), not from the constructor's playerController.
        PlayerController.getVideosDuration().put(videoData?.fileName ?: null, 0L)
        PlayerController.getInstance(context).replayVideo()
    }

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
        binding.imgItemAvatar.visibility = View.INVISIBLE
        binding.playerview.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun onSkipAds(position: Int) {
        // The shown-ads flag is kept both on this VideoData and in the static map keyed by file
        // name.
        videoData?.setShowAds(true)
        PlayerController.getShowedAdsVideo().put(videoData?.fileName, true)
    }

    override fun onStopPlayer() {
        binding.progressBar.visibility = View.GONE
    }

    fun setData(videoData: VideoData?, position: Int) {
        try {
            if (videoData != null) {
                this.videoData = videoData
                this.position = position

                val height = videoData.size?.height ?: 0
                val width = videoData.size?.width ?: 0
                val widthScreen = DeviceUtil.getInstance().getWidthScreen(context)
                binding.playerview.layoutParams.width = widthScreen
                binding.imgItemAvatar.layoutParams.width = widthScreen

                // Landscape sizes scale the height to the screen width with integer math: a
                // 1280x720 video on a 1080-pixel screen gets 1080*720/1280 = 607. Portrait, square
                // or missing sizes (0 when size is null) fall back to a square of the screen
                // width.
                if (1 <= height && height < width) {
                    binding.playerview.layoutParams.height = (widthScreen * height) / width
                    binding.imgItemAvatar.layoutParams.height = (widthScreen * height) / width
                } else {
                    binding.playerview.layoutParams.height = widthScreen
                    binding.imgItemAvatar.layoutParams.height = widthScreen
                }

                ImageUtils.loadGlide(
                    context,
                    videoData.avatar, binding.imgItemAvatar
                )
                binding.tvItemNameHotVideo.text = videoData.name
                binding.imgItemAvatar.visibility = View.VISIBLE
                binding.playerview.visibility = View.INVISIBLE
                // Unless the bound position is -1, this does not match, so it takes the pause
                // branch instead of starting playback.
                setupContentVideo(-1, null)
            }

            binding.root.setOnClickListener {
                videoData?.id?.toLong()?.let { id ->
                    onClickHomeListener?.onClickFullVideo(id, 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupAdsVideo(positionCurrent: Int) {
        // Ads already running for this video are resumed, and a non-empty adsVideo starts content
        // setup with it. Otherwise the listener is asked to load ads using the video's ad fields.
        if (playerController != null && playerController.checkAdsRunning(videoData)) {
            playerController.resumeAds()
        } else if (videoData?.adsVideo != null && videoData?.adsVideo?.isNotEmpty()!!) {
            setupContentVideo(positionCurrent, videoData?.adsVideo)
        } else {
            videoData?.let {
                onClickHomeListener?.onLoadAdsVideoHome(it.adsVideo, it.url, it.tagAds)
            }
        }
    }

    fun setupContentVideo(positionCurrent: Int, adsVideo: String?) {
        // A holder not at positionCurrent pauses the player, but only while the current fragment
        // is a MainFragment on page 0.
        if (position == null || position != positionCurrent) {
            val mainFragment: MainFragment? =
                navigationManager?.currentFragment as? MainFragment
            if (mainFragment != null && mainFragment.currentViewPager == 0) {
                playerController?.pause()
            }
        } else {
            videoData?.adsVideo = adsVideo.toString()
            // The listener is set before the source, so callbacks for this video reach this
            // holder.
            playerController?.setPlayerListener(this)
            playerController?.setSourceVideoData(
                videoData, binding.playerview, null, positionCurrent, false,
                true, "10001"
            )
        }
    }
}
