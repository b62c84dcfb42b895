/*
 * Binds a home-page video card: it sizes the player and cover image to the screen width, shows the
 * cover, and wires header and card taps to OnClickHomeListener. As a
 * PlayerController.PlayerListener, it swaps the cover image and the player view as playback goes
 * through idle, loading, playing and stopped states. When a video finishes, it reports a replay
 * and restarts the video. Playback only attaches to this holder when setupContentVideo receives
 * the position stored by setData. Before that, setupAdsVideo decides whether to resume running
 * ads, ask the callback for ads, or start content with the ads already held.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import android.view.View
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsZoneVideoBinding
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

class HomePlusVideoHolder(private val binding: ItemNewsZoneVideoBinding,
                          val context: Context
                          ,val callback: OnClickHomeListener,
                          val playerController: PlayerController?,
                          private val navigationManager: NavigationManager?
) : AdsSdkHolder(binding.root), PlayerController.PlayerListener {

    /**
     * Set only when setData receives non-null data; the player callbacks and the ads/content setup
     * read these fields.
     */
    private var videoData: VideoData? = null
    private var position: Int? = null
    /**
     * Uses GONE so the card collapses and takes no space.
     */
    fun hideVideo(){
        binding.viewLineTop.visibility = View.GONE
        binding.llTempZoneHeader.visibility = View.GONE
        binding.viewVideo.visibility = View.GONE
        binding.tvItemZoneTitle.visibility = View.GONE
    }
    /**
     * Reports the replay to the tracking module with the progress reached, then resets this file's
     * stored duration to zero and restarts playback.
     */
    override fun onFinishVideo() {
        if(videoData!=null){
            val progress = videoData!!.progressVideo;

            Module.getInstance(context).rePlayVideo(
                videoData?.fileName,
                "10001", videoData?.fileName,
                CommonUtils.returnVideoPlayID(context, videoData?.fileName), 1, 2,
                CommonUtils.getCountVolume(context), progress, PrefsUtil.getInstance(context)
                    .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                "" + CommonUtils.getAppVersion(context), 0, this.videoData?.zoneUrl?:"null"
            )
        }
        binding.progressBar.visibility = (View.GONE);
        // Durations live in a map shared through PlayerController, keyed by fileName, not in this
        // holder.
        PlayerController.getVideosDuration().put(videoData?.fileName, 0L)
        PlayerController.getInstance(context).replayVideo()

    }

    /**
     * The cover image stands in for the player until playback starts.
     */
    override fun onIdle() {
        binding.imgItemAvatar.visibility = View.VISIBLE;
        binding.playerview.visibility = View.GONE;
    }

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE;
        } else {
            binding.progressBar.visibility = View.GONE;
        }
    }

    override fun onPlayer() {
        // INVISIBLE keeps the cover's layout space, so the card does not change size when the
        // player appears.
        binding.imgItemAvatar.visibility = View.INVISIBLE;
        binding.playerview.visibility = View.VISIBLE;
        binding.progressBar.visibility = View.GONE;
    }

    /**
     * The ads-shown flag is recorded both on the data object and in the shared map keyed by
     * fileName.
     */
    override fun onSkipAds(position: Int) {
        if (videoData != null)
            videoData?.showAds = true;

        PlayerController.getShowedAdsVideo().put(videoData?.fileName, true);
    }

    override fun onStopPlayer() {
        binding.progressBar.visibility = View.GONE;
    }

    fun setData(videoData: VideoData?, position: Int) {

        try {
            if (videoData != null) {
                this.videoData = videoData
                this.position = position

                // A missing size part becomes 0, which falls through to the square case below.
                val height: Int = videoData.size?.height?:0
                val width: Int = videoData.size?.width?:0
                val temZone = DeviceUtil.getInstance().getWidthScreen(context)
                binding.playerview.layoutParams.width = temZone
                binding.imgItemAvatar.layoutParams.width = temZone
                // A landscape video (0 < height < width) keeps its aspect ratio at full screen
                // width. A 1920x1080 video on a 1080 px screen gets 1080 * 1080 / 1920 = 607 px,
                // using integer division. Portrait, square or unknown sizes get a square box.
                if (height in 1 until width) {
                    binding.playerview.layoutParams.height = temZone * height / width
                    binding.imgItemAvatar.layoutParams.height = temZone * height / width
                } else {
                    binding.playerview.layoutParams.height = temZone
                    binding.imgItemAvatar.layoutParams.height = temZone
                }
                binding.tvZoneCategoryVideo.text = context.getString(R.string.video)
                ImageUtils.loadGlide(context, videoData.avatar, binding.imgItemAvatar)
                if (videoData.name != null) {
                    binding.tvItemZoneTitle.text = videoData.name
                }
                binding.imgItemAvatar.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the player laid out while the cover is shown.
                binding.playerview.visibility = View.INVISIBLE
                // -1 matches no bound position that is zero or more, so this call only reaches the
                // pause branch of setupContentVideo.
                setupContentVideo(-1, null)

            }
            // These lambdas read the videoData parameter, not the field, and do nothing when it
            // was null.
            binding.llTempZoneHeader?.setOnClickListener {
                if (videoData != null) {
                    callback.onClickItemVideo(videoData, position)
                }
            }
            binding.root.setOnClickListener {
                if (videoData != null) {
                    callback.onClickFullVideo(videoData.id!!, position)
                }
            }
        } catch (e: Exception) {
            // Exceptions during binding are logged and swallowed.
            e.printStackTrace()
        }

    }

    fun setupAdsVideo(positionCurrent: Int) {
        // isAdsPlaying is null when there is no playerController, and that case is treated like no
        // ads running.
        val isAdsPlaying = playerController?.checkAdsRunning(videoData)
        if (isAdsPlaying != null && isAdsPlaying) {
            playerController?.resumeAds()
        } else {
            val adsVideo = videoData?.adsVideo
            // With no ad source held yet, loading is handed to the callback, using the video URL
            // and ad tag, and nothing is played from here.
            if (adsVideo == null || adsVideo.isEmpty()) {
                if (videoData != null) {
                    callback.onLoadAdsVideoHome(videoData?.adsVideo,videoData?.url, videoData!!.tagAds)
                }

            } else {
                setupContentVideo(positionCurrent, videoData?.adsVideo)
            }
        }
    }

    fun setupContentVideo(positionCurrent: Int, adsVideo: String?) {

        // Only the holder whose stored position equals positionCurrent takes over the shared
        // player: it registers itself as the listener and hands over its data and player view.
        if (position != null && position == positionCurrent) {
            if (videoData != null) {
                videoData!!.adsVideo = adsVideo.toString()
            }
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
            // Every other holder pauses the player, but only while the current fragment is
            // MainFragment showing page 0 of its pager.
            val mainFragment = navigationManager?.currentFragment as? MainFragment
            if (mainFragment != null && mainFragment.currentViewPager == 0) {
                playerController?.pause()
            }
        }
    }
}
