/*
 * Turns the arguments into one VideoData in initArguments. initView then sets the activity to
 * landscape, hides the list and hands the video to the shared PlayerController, with this fragment
 * as listener. The listener callbacks swap the thumbnail for the player view once it plays and
 * show the spinner while it loads. ChangeViewScreen is received only between onStart and onStop.
 * The player is paused in onPause, and the orientation request is lifted in onDestroyView.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_screen_video

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentListVideoNewBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.ChangeViewScreen
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils

/**
 * A video of an article played full screen, in landscape. The item comes as JSON with its class
 * name (an article's video block, ChildNewsDetailNative, or a VideoData). Back in landscape
 * reaches here as ChangeViewScreen (BaseActivity) and closes the screen; leaving it gives the
 * orientation back to the system.
 */
class FullScreenVideoFragment :
    BaseFragment<FragmentListVideoNewBinding, BaseView, BasePresenter<BaseView>>(FragmentListVideoNewBinding::inflate),
    BaseView, PlayerController.PlayerListener {

    private var video: VideoData? = null

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initArguments() {
        val json = arguments?.getString(KEY_JSON)
        // The class name picks the type Gson builds. An article video block keeps only its file
        // name and avatar. Any other type leaves video null, so no player is started.
        video = when (val item = Gson().fromJson(json, Class.forName(arguments?.getString(KEY_CLASS_NAME) ?: ""))) {
            is ChildNewsDetailNative -> VideoData(fileName = item.filename, avatar = item.avatar)
            is VideoData -> item
            else -> null
        }
    }

    override fun initView() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        bindingOrNull?.recyclerView?.visibility = View.GONE
        bindingOrNull?.icCloseDown?.bringToFront()
        bindingOrNull?.icCloseDown?.setOnClickListener { navigationManager?.goBack() }
        // Runs before the null check, so the thumbnail call is made even when there is no video.
        ImageUtils.loadGlide(context, video?.avatar, bindingOrNull?.imageViewThumbnailVideo)
        val video = video ?: return
        // Ads are switched off on the parsed object before it goes to the player.
        video.showAds = false
        video.adsVideo = ""
        // The player is shared through getInstance; setting the listener here makes this screen
        // get its callbacks.
        val player = PlayerController.getInstance(baseActivity)
        player.setPlayerListener(this)
        player.setSourceVideoData(video, bindingOrNull?.layoutRunPlayerView, null, 0, true, false, "10008")
    }

    @Subscribe
    fun onEvent(event: ChangeViewScreen) {
        navigationManager?.goBack()
    }

    override fun onStart() {
        super.onStart()
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        // Pauses the shared player each time this screen leaves the foreground.
        PlayerController.getInstance(context).pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Clears the landscape request made in initView before the view goes, so the orientation
        // is left to the system again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroyView()
    }

    override fun onPlayer() {
        // The player view replaces the thumbnail once playback starts.
        bindingOrNull?.layoutRunPlayerView?.visibility = View.VISIBLE
        bindingOrNull?.imageViewThumbnailVideo?.visibility = View.GONE
        bindingOrNull?.progressLoading?.visibility = View.GONE
    }

    override fun onLoading(isLoading: Boolean) {
        bindingOrNull?.progressLoading?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onFinishVideo() {
    }

    override fun onIdle() {
    }

    override fun onSkipAds(position: Int) {
    }

    override fun onStopPlayer() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    companion object {
        private const val KEY_JSON = "FullScreenVideoFragment_json"
        private const val KEY_CLASS_NAME = "FullScreenVideoFragment_class_name"

        @JvmStatic
        fun newInstance(json: String, className: String) = FullScreenVideoFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_JSON, json)
                putString(KEY_CLASS_NAME, className)
            }
        }
    }
}
