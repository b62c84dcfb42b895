/*
 * Keeps the videos in one list whose first item is the one playing. showTop rebuilds every row
 * from that list, scrolls to the top and hands the first video to the shared PlayerController,
 * with this fragment as listener. initView asks the presenter for the list for videoId, and the
 * reply moves that video first before calling showTop. Row taps and the end of a video reorder the
 * list and call showTop again, so the rows and the player follow the order of videos. When a post
 * id came in the arguments, the presenter is also asked to mark it read.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentListVideoNewBinding
import vcc.mobilenewsreader.mutilappnews.model.News
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.FullVideoRespone
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.toNews
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.OnClickListVideo
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.adapter.ListVideoAdapter
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.converter.ListVideoConverter

/**
 * Plays a video (from the home video box, a trend item or a notification) above the list of the
 * next videos. The video on top is the list's header; a tapped row or the end of the video moves
 * the next one to the top. Opened from a push, the notification is marked read.
 */
class FullVideoFragment :
    BaseFragment<FragmentListVideoNewBinding, FullVideoManager.View, FullVideoPresenterImpl>(FragmentListVideoNewBinding::inflate),
    FullVideoManager.View, OnClickListVideo, PlayerController.PlayerListener {

    /**
     * The video asked for. It is matched against each VideoData id as a string.
     */
    private var videoId = ""
    /**
     * Set only by the push newInstance; it is null when opened from a list.
     */
    private var postId: String? = null
    /**
     * Passed to the player with each video it starts.
     */
    private var pageId = ""
    private val videos = mutableListOf<VideoData>()
    /**
     * Rebuilt from videos by showTop, one row per video in the same order.
     */
    private val rows = mutableListOf<ListVideoConverter>()
    private var adapter: ListVideoAdapter? = null

    override fun createPresenter() = FullVideoPresenterImpl(retrofitNew, retrofitAds, retrofitNotify, this)

    override fun initArguments() {
        videoId = arguments?.getString(KEY_VIDEO_ID) ?: ""
        postId = arguments?.getString(KEY_POST_ID)
        pageId = arguments?.getString(KEY_PAGE_ID) ?: ""
    }

    override fun initView() {
        // Pauses whatever the shared player was playing before this screen sets up its own video.
        PlayerController.getInstance(baseActivity).pause()
        bindingOrNull?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        adapter = ListVideoAdapter(requireContext(), rows, PlayerController.getInstance(baseActivity), this)
        bindingOrNull?.recyclerView?.adapter = adapter
        bindingOrNull?.icCloseDown?.bringToFront()
        bindingOrNull?.icCloseDown?.setOnClickListener { navigationManager?.goBack() }
        mvpPresenter?.getListFullVideo(PostEntity(video_id = videoId))
        // An empty or missing post id skips the mark-read request.
        postId?.takeIf { it.isNotEmpty() }?.let { mvpPresenter?.requestMarkRead(arrayOf(it), "OS") }
    }

    override fun getListFullVideoSuccess(fullVideoRespone: FullVideoRespone) {
        videos.clear()
        videos.addAll(fullVideoRespone.data.orEmpty())
        // The asked-for video goes on top.
        videos.indexOfFirst { it.id?.toString() == videoId }.takeIf { it > 0 }?.let { videos.add(0, videos.removeAt(it)) }
        showTop()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTop() {
        // Every row is rebuilt, so the adapter is redrawn in full rather than by range.
        rows.clear()
        videos.forEach { rows.add(ListVideoConverter(0, it.toNews())) }
        adapter?.notifyDataSetChanged()
        bindingOrNull?.recyclerView?.scrollToPosition(0)
        // An empty reply leaves no rows and starts no player.
        val video = videos.firstOrNull() ?: return
        // The thumbnail shows until onPlayer reports playback and swaps in the player view.
        bindingOrNull?.layoutRunPlayerView?.visibility = View.GONE
        bindingOrNull?.imageViewThumbnailVideo?.visibility = View.VISIBLE
        ImageUtils.loadGlide(context, video.avatar, bindingOrNull?.imageViewThumbnailVideo)
        // Ads are switched off for this video before it reaches the player.
        video.showAds = false
        video.adsVideo = ""
        val player = PlayerController.getInstance(baseActivity)
        player.setPlayerListener(this)
        player.setSourceVideoData(video, bindingOrNull?.layoutRunPlayerView, null, 0, true, false, pageId)
    }

    override fun getListFullVideoFail() {
    }

    override fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds) {
    }

    override fun getAdsVideoFail() {
    }

    override fun onClickItemNormalVideo(news: News?) {
        val index = videos.indexOfFirst { it.id?.toString() == news?.newsId }
        // Not found (-1) and the top video (0) are ignored. Any other row moves to the top and the
        // rest keep their order, so tapping c in [a,b,c] gives [c,a,b].
        if (index <= 0) return
        videos.add(0, videos.removeAt(index))
        showTop()
    }

    override fun onClickShare(packageName: String, data: News?) {
        // Matched by substring of the package name. Any other package goes to
        // CommonUtils.shareInApp.
        if (packageName.contains("zalo")) {
            MyUtil.getInstance().sendZalo(mainActivity, data?.urlShare)
        } else if (packageName.contains("facebook")) {
            MyUtil.getInstance().shareFacebook(mainActivity, data?.urlShare, data?.title, data?.sapo)
        } else CommonUtils.shareInApp(baseActivity, data?.urlShare)
    }

    override fun onFinishVideo(position: Int) {
    }

    /** The video ended: the next one comes to the top; the last one stays. */
    override fun onFinishVideo() {
        if (videos.size < 2) return
        // Rotates the list: the finished video goes to the end, so [a,b,c] becomes [b,c,a], and a
        // comes back after c.
        videos.add(videos.removeAt(0))
        showTop()
    }

    override fun onPlayer() {
        bindingOrNull?.layoutRunPlayerView?.visibility = View.VISIBLE
        bindingOrNull?.imageViewThumbnailVideo?.visibility = View.GONE
        bindingOrNull?.progressLoading?.visibility = View.GONE
    }

    override fun onLoading(isLoading: Boolean) {
        bindingOrNull?.progressLoading?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onIdle() {
    }

    override fun onSkipAds(position: Int) {
    }

    override fun onStopPlayer() {
    }

    override fun onPause() {
        // Stops the shared player each time this screen leaves the foreground.
        PlayerController.getInstance(context).pause()
        super.onPause()
    }

    override fun showLoading() {
        bindingOrNull?.progressLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        bindingOrNull?.progressLoading?.visibility = View.GONE
    }

    companion object {
        private const val KEY_VIDEO_ID = "FullVideoFragment_video_id"
        private const val KEY_POST_ID = "FullVideoFragment_post_id"
        private const val KEY_PAGE_ID = "FullVideoFragment_page_id"

        /** From a list, with its page id; the tab and the row's position are not kept. */
        @JvmStatic
        fun newInstance(videoId: String, currentItem: Int, position: Int, pageId: String) = FullVideoFragment().apply {
            // No post id is stored, so no mark-read request is sent for this screen.
            arguments = Bundle().apply {
                putString(KEY_VIDEO_ID, videoId)
                putString(KEY_PAGE_ID, pageId)
            }
        }

        /** From a push: postId is the notification to mark read. */
        @JvmStatic
        fun newInstance(videoId: String, currentItem: Int, postId: String, dataFireBase: String?, idPage: String = "10005") =
            FullVideoFragment().apply {
                // idPage is used as given or falls back to its default; currentItem and
                // dataFireBase are not stored.
                arguments = Bundle().apply {
                    putString(KEY_VIDEO_ID, videoId)
                    putString(KEY_POST_ID, postId)
                    putString(KEY_PAGE_ID, idPage)
                }
            }
    }
}
