/*
 * Shows one streamed video card in the home feed and reacts to playback events as the
 * PlayerController's listener. setData binds the card in its idle state (avatar visible, player
 * hidden), sends a one-time scroll tracking event and sizes the player box. setupAdsVideo then
 * resumes a running ad, starts playback with an ad tag the video already has, or asks the callback
 * to fetch one. setupContentVideo attaches the player only when the holder's stored position
 * matches the requested one; otherwise it may pause playback. The listener callbacks toggle the
 * progress bar and swap between avatar and player view.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemVideoStreamSBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.video.VideoS
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.DeviceUtil
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.view.fragment.main.MainFragment

class HomeVideoHolder(
    val binding: ItemVideoStreamSBinding,
    val context: Context,
    private val playerController: PlayerController?,
    val callback: OnClickHomeListener,
    private val navigationManager: NavigationManager?
) : RecyclerView.ViewHolder(binding.root), PlayerController.PlayerListener {
    /**
     * Set by setData and read by the listener callbacks and ad setup; position stays null until
     * the first bind, so setupContentVideo never matches before that.
     */
    private var mVideoS: VideoS? = null
    private var position: Int? = null
    override fun onFinishVideo() {
        LogUtils.d("HomeVideoHolder onFinishVideo")
        if (mVideoS != null) {
            // Watched progress of the finished video, 0 when unknown, sent as the reason argument
            // of the replay tracking event.
            var reason = mVideoS?.progressVideo ?: 0L
            Module.getInstance(context).rePlayVideo(
                mVideoS?.fileName,
                "10001",
                mVideoS?.fileName,
                CommonUtils.returnVideoPlayID(context, mVideoS?.fileName),
                1,
                2,
                CommonUtils.getCountVolume(context),
                reason,
                PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                CommonUtils.getAppVersion(context).toString(), 0, mVideoS?.zoneUrl ?: "null"
            )
        }
        binding.progressBarHome.visibility = View.GONE
        // Stores zero as this file's progress in the controller's shared duration map before
        // replaying.
        PlayerController.getVideosDuration()[mVideoS?.fileName] = 0L
        PlayerController.getInstance(context).replayVideo()
    }

    override fun onIdle() {
        LogUtils.d("HomeVideoHolder onIdle")
        binding.playerview.visibility = View.GONE
        binding.imgItemAvatar.visibility = View.VISIBLE
    }

    override fun onSkipAds(position: Int) {
        LogUtils.d("HomeVideoHolder onSkipAds")
        if (mVideoS != null) {
            mVideoS?.isShowAds = true
        }
        // Recorded in the controller's shared map keyed by file name as well as on the video
        // object.
        PlayerController.getShowedAdsVideo()[mVideoS?.fileName] = true
    }

    override fun onLoading(isLoading: Boolean) {
        LogUtils.d("HomeVideoHolder onLoading $isLoading")
        if (isLoading) {
            binding.progressBarHome.visibility = View.VISIBLE
        } else {
            binding.progressBarHome.visibility = View.GONE
        }
    }

    override fun onPlayer() {
        LogUtils.d("HomeVideoHolder onPlayer")
        binding.progressBarHome.visibility = View.GONE
        // The avatar stays over the player for 700 ms after playback starts before the views are
        // swapped.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.imgItemAvatar.visibility = View.GONE
            binding.playerview?.visibility = View.VISIBLE
        }, 700)
    }

    override fun onStopPlayer() {
        LogUtils.d("HomeVideoHolder onStopPlayer")
        binding.progressBarHome.visibility = View.GONE
    }

    fun setData(videoData: VideoS?, position: Int) {
        try {
            this.position = position
            if (videoData != null) {
                this.mVideoS = videoData
                ImageUtils.loadGlide(context, videoData.avatar, binding.imgItemAvatar)
                val heightFeedApi = videoData.size?.height ?: 0
                val widthFeedApi = videoData.size?.width ?: 0
                // Despite its name this is the screen width minus 50 pixels; it becomes the player
                // box width and the base for its height.
                val heightTemp = (DeviceUtil.getInstance().getWidthScreen(context) - 50)
                binding.viewPlayer.layoutParams.width = heightTemp
                // isLoadFirst lives on the data object, so the scroll event is sent once per video
                // even when the holder is rebound.
                if (videoData.isLoadFirst != true) {
                    Module.getInstance(context).scrollRelation(
                        videoData.id.toString(),
                        videoData.zoneId.toString(),
                        position,
                        AppConstants.ifads,
                        -1,
                        "-1",
                        PrefsUtil.getInstance(context)
                            .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                        "10001",
                        "-1"
                    )
                    videoData.isLoadFirst = true
                }

                // Keep the source aspect ratio only for landscape videos
                if (heightFeedApi in 1 until widthFeedApi) {
                    // Example: a box width of 1080 and a 1920x1080 source give 1080*1080/1920 =
                    // 607 with integer division; a portrait, square or size-less source gets a
                    // 1080x1080 box.
                    binding.viewPlayer.layoutParams.height = heightTemp * heightFeedApi / widthFeedApi
                } else {
                    binding.viewPlayer.layoutParams.height = heightTemp
                }

                if (videoData.zoneName != null) {
                    binding.tvTitleItemVideo.text = videoData.zoneName
                }

                if (videoData.name != null)
                    binding.tvVideoName.text = videoData.name
                binding.tvTimeItemVideo.text = "- " + TimeUtils.convertStringToTime(videoData.distributionDate) + " · " +
                        videoData.source
                // Counts below 1000 are shown as is; larger ones are divided by 1000 and passed to
                // MyUtil.round with 2, and every '.' in the resulting text becomes ','.
                if (videoData.socialCount < 1000L)
                    binding.tvViewCount.text =
                        videoData.socialCount.toString() + " " + context.getString(R.string.view_count)
                else
                    binding.tvViewCount.text =
                        (MyUtil.round(videoData.socialCount.toDouble() / 1000, 2).toString() + " "
                                + context.getString(R.string.k_view_count)).replace(".", ",")
                binding.imgItemAvatar.visibility = View.VISIBLE
                binding.playerview.visibility = View.GONE
                // Called with -1, which differs from any non-negative bound position, so this
                // takes the pause branch instead of attaching the player.
                setupContentVideo(-1, null)

                binding.tvTimeItemVideo.setOnClickListener {
                    // Returns without opening the source link when canClick reports false.
                    if (!ViewUtils.getInstance().canClick()) return@setOnClickListener

                    MyUtil.openWeb(context, videoData.sourceLink.toString())
                }
            }

            binding.root.setOnClickListener {
                // A click with no video or no id does nothing.
                if (videoData != null && videoData.id != null) callback.onClickFullVideo(
                    videoData.id!!.toLong(),
                    position
                )
            }

        } catch (e: Exception) {
            // Any exception while binding is only printed, so the card may stay partly filled.
            e.printStackTrace()
        }
    }

    fun setupAdsVideo(positionCurrent: Int) {
        // An ad already running for this video is resumed instead of restarted.
        if (playerController != null && playerController.checkAdsRunning(this.mVideoS) == true) {
            playerController.resumeAds()
        } else {
            if (mVideoS?.adsVideo != null && mVideoS?.adsVideo?.isNotEmpty() == true) {
                setupContentVideo(positionCurrent, mVideoS?.adsVideo)
            } else {
                mVideoS?.apply {
                    // With no ad tag yet, the holder hands the video's adsVideo, url and tagAds to
                    // the callback and starts nothing itself.
                    callback.onLoadAdsVideoHome(adsVideo, url, tagAds)
                }
            }
        }
    }

    fun setupContentVideo(positionCurrent: Int, adsVideo: String?) {
        if (position == positionCurrent) {
            // Stores the given ad tag on the video, which may be null, before the controller
            // receives the video.
            mVideoS?.adsVideo = adsVideo
            playerController?.setPlayerListener(this)
            playerController?.setSourceVideoS(
                mVideoS,
                binding.playerview,
                null,
                positionCurrent,
                "10001"
            )
        } else {
            // Nothing is paused if the current fragment is some other type.
            val mainFragment = navigationManager?.currentFragment as? MainFragment
            if (mainFragment != null) {
                // Pausing happens only while the MainFragment's pager is on index 0.
                if (mainFragment.currentViewPager == 0) {
                    playerController?.pause()
                }
            }
        }
    }
}
