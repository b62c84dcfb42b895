/*
 * Shows a vertical, endlessly loading list of video news built around one news id, and plays that
 * news's video in a player area above the list. Arguments supply the id and a thumbnail url.
 * initView marks the id as read, requests the page at pageIndex, shows the thumbnail and wires the
 * RecyclerView. Each successful response fills the shared list, advances pageIndex, keeps the
 * DetailNews in data and may call runMedia, which hands the video to PlayerController. Player
 * callbacks and the pause and resume hooks then switch between the thumbnail with progress bar and
 * the running player layout.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video_new

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Response
import vcc.mobilenewsreader.libs.UrlApi
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentListVideoNewBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.News
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.ui.SnapCenterListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.adapter.ListVideoAdapter
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.converter.ListVideoConverter

class ListVideoFragment :
    BaseFragment<FragmentListVideoNewBinding, ListVideoManager.View, ListVideoPresenterImpl>(
        FragmentListVideoNewBinding::inflate
    ), ListVideoManager.View, OnScrollRecyclerview, OnClickListVideo, PlayerController.PlayerListener {

    /**
     * Page number sent with every request; it starts at 0 and only getListVideoSuccess increments
     * it, so after a failed call the same page is requested again.
     */
    var pageIndex = 0
    var newsId: String? = null
    var avatar: String? = null

    /**
     * Set in onPause and cleared in onResume, so playback restarts only after this fragment itself
     * paused it.
     */
    private var isPauseVideo: Boolean = false
    private var playerController: PlayerController? = null
    private var onViewScrollListener: EndlessRecyclerViewScrollListener? = null
    private var listVideoAdapter: ListVideoAdapter? = null
    /**
     * Handed to the adapter by reference: type 1 wraps the main news, type 2 wraps each
     * latest-news item.
     */
    private var listVideoNews : MutableList<ListVideoConverter> = mutableListOf()
    /**
     * Response from the most recent page; runMedia reads its news, so each new page replaces the
     * news it plays.
     */
    private var data: DetailNews? = null
    /**
     * Read only in onLoadMore, where it gates further page requests.
     */
    var isLoadMore = true

    override fun initArguments() {
            // With no arguments bundle both fields stay null; with a bundle but a missing key they
            // become "".
            arguments.also {
                newsId =  it?.getString(AppConstants.KeyTypeDetailNative.KEY_DATA, "")
                avatar =  it?.getString(AppConstants.KeyTypeDetailNative.KEY_AVATAR, "")
            }

    }

    override fun createPresenter(): ListVideoPresenterImpl = ListVideoPresenterImpl(
        retrofitNew, this
    )

    /**
     * bindView must run before initRcv, because it sets playerController, which initRcv passes to
     * the adapter.
     */
    override fun initView() {
        markRead()
        bindView()
        initRcv()
    }

    private fun bindView(){
        // Pauses whatever the controller is playing before this screen attaches its own listener
        // and source.
        PlayerController.getInstance(baseActivity).pause()
        playerController = PlayerController.getInstance(baseActivity)
        mvpPresenter?.getListVideo(PostEntity(
            action = UrlApi.KEY_GET_API,
            pageIndex = pageIndex,
            newsId = newsId
        ))
        ImageUtils.loadGlide(context, avatar, binding?.imageViewThumbnailVideo)
    }

    private fun initRcv() {
        binding?.recyclerView?.layoutManager = MyUtil.getInstance().getLayoutVertical(baseActivity)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.setItemViewCacheSize(20)
        // Snapping without smooth scroll; it reports to this fragment, whose OnScrollRecyclerview
        // callbacks are empty.
        val snapCenterListener = SnapCenterListener()
        snapCenterListener.setSmoothScroll(false)
        snapCenterListener.setOnScrollRecyclerview(this)
        binding?.recyclerView?.addOnScrollListener(snapCenterListener)
        listVideoAdapter = ListVideoAdapter(requireContext(), listVideoNews, playerController, this)
        binding?.recyclerView?.adapter = listVideoAdapter
        // Keeps the close button drawn above sibling views.
        binding?.icCloseDown?.bringToFront()
        binding?.icCloseDown?.setOnClickListener { navigationManager?.popBackStack() }
        // The cast assumes MyUtil returned a LinearLayoutManager. onLoadMore sends this fragment's
        // pageIndex and ignores the listener's page argument.
        onViewScrollListener = object : EndlessRecyclerViewScrollListener(
            binding?.recyclerView?.layoutManager as LinearLayoutManager?
        ) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (isLoadMore)
                {
                    LogUtils.d("ListVideoFragment ")
                    mvpPresenter?.getListVideo(PostEntity(
                        action = UrlApi.KEY_GET_API,
                        pageIndex = pageIndex,
                        newsId = newsId
                    ))

                }
            }
        }
        binding?.recyclerView?.addOnScrollListener(onViewScrollListener!!)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }


    /**
     * Read ids live in one preference string, each followed by ';'. Example: "a;b;" plus id "c"
     * becomes "a;b;c;", which splits into 4 parts because of the trailing empty one. Once the
     * split has more than 100 parts, the oldest id and its ';' are cut, one per call. Any
     * exception, such as a null from the !! checks, is printed and the preference is left
     * unchanged.
     */
    private fun markRead() {
        try {
            var newsIds = PrefsUtil.getInstance(baseActivity).getPref(
                AppConstants.KeySharePreferences.SAVE_READ_POST,
                ""
            )
            if (!newsIds!!.contains(newsId!!)) {
                newsIds = "$newsIds$newsId;"
            }
            val list = newsIds.split(";")
            // Keep only the most recent read ids
            if (list.size > 100) {
                newsIds = newsIds.substring(newsIds.indexOf(";") + 1)
            }
            PrefsUtil.getInstance(baseActivity).savePref(
                AppConstants.KeySharePreferences.SAVE_READ_POST,
                newsIds
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called when the player starts playing; it swaps the thumbnail and spinner for the player
     * layout.
     */
    override fun onPlayer() {
        LogUtils.d("ListVideoFragment ==>> onPlayer")
        startVideo()
    }

    override fun onSkipAds(typeVideo: Int) {

    }

    override fun onFinishVideo(typeVideo: Int) {

    }

    /**
     * Replays the video on finish, so the main video loops.
     */
    override fun onFinishVideo() {
        LogUtils.d("ListVideoFragment ==>> onFinishVideo")
        playerController?.replayVideo()
    }

    override fun onLoading(isStateLoading: Boolean) {
        LogUtils.d("ListVideoFragment ==>> onLoading $isStateLoading")
        binding?.progressLoading?.visibility = if(isStateLoading) View.VISIBLE else View.GONE
    }

    /**
     * While the player is idle, the spinner is shown over whatever is visible.
     */
    override fun onIdle() {
        LogUtils.d("ListVideoFragment ==>> onIdle")
        binding?.progressLoading?.visibility = View.VISIBLE
    }

    override fun onStopPlayer() {
        LogUtils.d("ListVideoFragment ==>> onStopPlayer")
    }

    /**
     * The flag is set before the player is paused, so onResume knows to restart it.
     */
    override fun onPause() {
        LogUtils.d("ListVideoFragment ==>> onPause --- fragment $this")
        isPauseVideo = true
        PlayerController.getInstance(context).pause()
        stopVideo()
        super.onPause()
    }

    override fun onResume() {
        LogUtils.d("ListVideoFragment ==>> onResume $isPauseVideo --- fragment $this")
        // Playback resumes only when this fragment paused it and is the top screen; a covered
        // list starts again when it comes back on top.
        if (isPauseVideo && navigationManager?.currentFragment === this) {
            isPauseVideo = false
            runMedia()
        }
        super.onResume()
    }

    private fun startVideo() {
        binding?.layoutRunPlayerView?.visibility = View.VISIBLE
        binding?.imageViewThumbnailVideo?.visibility = View.GONE
        binding?.progressLoading?.visibility = View.GONE
    }

    /**
     * The reverse of startVideo: hides the player and shows the thumbnail with the spinner until
     * onPlayer fires again.
     */
    private fun stopVideo() {
        binding?.layoutRunPlayerView?.visibility = View.GONE
        binding?.imageViewThumbnailVideo?.visibility = View.VISIBLE
        binding?.progressLoading?.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(newsId: String, urlAvatar: String): ListVideoFragment {
            val fragment = ListVideoFragment()
            val args = Bundle()
            args.putString(AppConstants.KeyTypeDetailNative.KEY_DATA, newsId)
            args.putString(AppConstants.KeyTypeDetailNative.KEY_AVATAR, urlAvatar)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getListVideoSuccess(model: Response<Any>) {
        LogUtils.d("ListVideoFragment ==>> getListVideoSuccess")
        // The body arrives as Any, so it is serialized to JSON and parsed again as DetailNews.
        val jsonObject = JSONObject(Gson().toJson(model.body()))
        val data = Gson().fromJson(jsonObject.toString(), DetailNews::class.java)
        this.data = data
        pageIndex++
        if (listVideoNews.size == 0)
        {
            // The first page adds the main news and then its latest news, followed by a full
            // refresh. For example, with 5 latest items the list holds 6 entries.
            listVideoNews.add(
                ListVideoConverter(
                    1,
                    data?.news
                )
            )
            data?.lastestNews?.forEach { news ->
                listVideoNews.add(
                    ListVideoConverter(
                        2,
                        news
                    )
                )
            }
            listVideoAdapter?.notifyDataSetChanged()
        }else{
            // Later pages append only latest news. Example: with 6 entries and 5 new items,
            // firstPos is 6 and 5 insertions are announced at positions 6 to 10.
            val firstPos = listVideoNews.size
            data?.lastestNews?.forEach { news ->
                listVideoNews.add(
                    ListVideoConverter(
                        2,
                        news
                    )
                )
            }
            listVideoAdapter?.notifyItemRangeInserted(firstPos, listVideoNews.size - firstPos)
        }
        // Checked after every page, load-more pages included, against that page's own main news.
        if ((data?.news?.webviewType == 1) || !data?.news?.fileName.isNullOrEmpty())
        {
            runMedia()
        }
    }

    override fun getListVideoFail() {
        LogUtils.d("ListVideoFragment ==>> getListVideoFail")
    }

    /**
     * Shows the thumbnail state first, then registers this fragment as listener, so the player
     * callbacks can switch to the running view.
     */
    fun runMedia() {
        val news = data?.news
        LogUtils.d("ListVideoFragment ==>> runMedia")
        this.stopVideo()
        playerController?.setPlayerListener(this)
        val videoData = VideoData(
            fileName = news?.fileName,
            htmlCode = news?.htmlCode
        )
        // Ads are disabled for every video started here.
        videoData.showAds = false
        videoData.adsVideo = ""
        // Without a video file, only a webview news with html code can be played
        if (news?.fileName.isNullOrEmpty()) {
            if (news == null) return
            if (news.webviewType != 1) return
            if (news.htmlCode.isNullOrEmpty()) return
        }
        // Plays only when the news type equals the stored "TYPE_DETAIL_VIDEO" value. If the key is
        // absent, the default "-999999" is used, and a non-numeric stored value makes toInt throw.
        val typeDetailVideo = PrefsUtil.getInstance(context)
            .getPref("TYPE_DETAIL_VIDEO", "-999999").toInt()
        if (news?.type == typeDetailVideo) playerController?.setSourceVideoData(
            videoData,
            binding?.layoutRunPlayerView,
            null,
            0,
            true,
            false,
            "10008"
        )

    }

    override fun onStartScroll(positionScroll: Int) {

    }

    override fun onScrolled(positionScroll: Int) {

    }

    /**
     * Items without a newsId are ignored; the others open the detail screen with their avatar and
     * type.
     */
    override fun onClickItemNormalVideo(news: News?) {
        news?.newsId?.let {
            LogUtils.d("ListVideoFragment ==>> onClickItemNormalVideo $newsId")
            onClickNews(
                Data(
                    newsId = it,
                    avatar = news.avatar,
                    type = news.type
                ),
                OptParDetailNews(
                    typeUI = AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN,
                    zoneID = "10009"
                )
            )
        }

    }

    /**
     * The target is chosen by substring of the package name: "zalo" sends the url, "facebook" also
     * sends title and sapo, and anything else uses the in-app share with the url only.
     */
    override fun onClickShare(packageName: String, data: News?) {
        if (packageName.contains("zalo")) {
            MyUtil.getInstance().sendZalo(mainActivity, data?.urlShare)
        } else if (packageName.contains("facebook")) {
            MyUtil.getInstance()
                .shareFacebook(mainActivity, data?.urlShare, data?.title, data?.sapo)
        } else CommonUtils.shareInApp(baseActivity, data?.urlShare)
    }


    override fun onDestroy() {
        LogUtils.d("ListVideoFragment => onDestroy")
        super.onDestroy()
    }


}
