package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.databinding.VideoBasicBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.utils.DeviceUtil
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils

/**
 * A video block of an article: its cover and caption until the fragment, once the row has the
 * focus, calls playVideo; a tap opens the video full screen.
 */
open class DetailVideoStreamHolder(
    val binding: VideoBasicBinding,
    val context: Context,
    private val callback: OnClickDetailNative?
) : RecyclerView.ViewHolder(binding.root), PlayerController.PlayerListener {
    private var data: ChildNewsDetailNative? = null
    private var position = 0

    fun setData(data: ChildNewsDetailNative, position: Int) {
        this.data = data
        this.position = position
        // Landscape sizes keep their ratio at screen width; others are shown square.
        val height = data.size?.height ?: 0
        val width = data.size?.width ?: 0
        val widthScreen = DeviceUtil.getInstance().getWidthScreen(context)
        val heightView = if (1 <= height && height < width) widthScreen * height / width else widthScreen
        binding.playerview.layoutParams.width = widthScreen
        binding.playerview.layoutParams.height = heightView
        binding.imgItemAvatar.layoutParams.width = widthScreen
        binding.imgItemAvatar.layoutParams.height = heightView
        ImageUtils.loadGlide(context, data.avatar, binding.imgItemAvatar)
        binding.tvItemNameHotVideo.text = data.caption ?: ""
        binding.imgItemAvatar.visibility = View.VISIBLE
        binding.playerview.visibility = View.INVISIBLE
        binding.root.setOnClickListener { callback?.onClickFullVideo(data, position) }
    }

    /** Plays this block in the shared player, after the given ad (null: none). */
    fun playVideo(adsVideo: String?) {
        val item = data ?: return
        val videoData = VideoData(fileName = item.filename)
        videoData.adsVideo = adsVideo ?: ""
        val playerController = PlayerController.getInstance(context)
        playerController.setPlayerListener(this)
        playerController.setSourceVideoData(videoData, binding.playerview, null, position, false, true, "10010")
    }

    override fun onFinishVideo() {
        binding.progressBar.visibility = View.GONE
        onIdle()
    }

    override fun onIdle() {
        binding.imgItemAvatar.visibility = View.VISIBLE
        binding.playerview.visibility = View.GONE
    }

    override fun onLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onPlayer() {
        binding.imgItemAvatar.visibility = View.INVISIBLE
        binding.playerview.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /** The ad of this file counts as shown, so it is not asked for again. */
    override fun onSkipAds(position: Int) {
        PlayerController.getShowedAdsVideo()[data?.filename] = true
    }

    override fun onStopPlayer() {
        binding.progressBar.visibility = View.GONE
    }
}
