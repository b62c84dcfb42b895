package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.os.Handler
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vcc.playerexts.LogEvent
import org.greenrobot.eventbus.EventBus
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailGiftPhotoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailHeaderHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailVideoStreamHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Img
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgarr
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgobject
import vcc.mobilenewsreader.mutilappnews.player_controller.AudioController
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.ui.transformationlayout.TransformationLayout
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.utils.hide
import vcc.mobilenewsreader.mutilappnews.utils.show
import vcc.mobilenewsreader.mutilappnews.view.activity.full_image.FullImageActivity

class DetailNewsFragment : BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>(),
    DetailNewsManager.DetailNativeView, OnClickDetailNative, OnScrollRecyclerview, OnClickBottomDetailNative {
    private lateinit var listChildNews: MutableList<ChildNewsDetailNative?>
    private var currentPosition: Int? = null
    private lateinit var handlerAudio: Handler
    private var audioController: AudioController? = null
    private var typeUINews = 0
    private var posHeader = 0
    private var durationDelay = 0
    private var lastIndexLog14 = 0

    override fun onScrolled(position: Int) {
        LogUtils.d("onScrolled  position $position positionFocus ${detailNewsAdapter.positionFocus}")
        loggingScrollDetailNews(position)
        currentPosition = position
        if (typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD) {
            if (getViewHolderAudio() != null) {
                (getViewHolderAudio() as DetailHeaderHolder?)?.setImageAudio(
                    audioController?.player
                )
            } else {
                // If the header holder is not bound, the row is rebound so it picks up the current
                // audio state when shown.
                detailNewsAdapter.notifyItemChanged(posHeader)
            }
        }
        if (detailNewsAdapter.positionFocus != position) {
            // Captured before positionFocus changes so the row losing focus can still be looked up
            // and refreshed.
            val lastFocus = detailNewsAdapter.positionFocus
            detailNewsAdapter.positionFocus = position
            val itemHolderTemp: RecyclerView.ViewHolder? =
                binding?.rclNewsView?.findViewHolderForAdapterPosition(lastFocus)
            val typeTemp = itemHolderTemp is DetailVideoStreamHolder
                    || itemHolderTemp is DetailGiftPhotoHolder

            if (typeTemp) {
                PlayerController.getInstance(baseActivity)?.pause()
            }
            val itemHolder: RecyclerView.ViewHolder? =
                binding?.rclNewsView?.findViewHolderForAdapterPosition(detailNewsAdapter.positionFocus)
            LogUtils.d("itemHolder $itemHolder")
            // Any focus change pauses the shared player unless the new row is a video or gif
            // holder, which requests its ad video instead.
            if ((itemHolder is DetailVideoStreamHolder
                        || itemHolder is DetailGiftPhotoHolder).not()
            ) {
                PlayerController.getInstance(baseActivity)?.pause()
            } else {
                if (typeTemp) {
                    detailNewsAdapter.notifyItemChanged(lastFocus)
                }
                // Assumes positionFocus indexes listChildNews the same way it indexes the adapter.
                requestAdsVideo(listChildNews[detailNewsAdapter.positionFocus], itemHolder)
            }
        }
        // The casts and !! throw if the layout manager is null or not a LinearLayoutManager; the
        // catch keeps scrolling alive in that case.
        try {
            val firstVisibleItemPosition: Int =
                (binding?.rclNewsView?.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
            val lastVisibleItemPosition =
                (binding?.rclNewsView?.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                val holder = binding?.rclNewsView?.findViewHolderForLayoutPosition(i)
                if (holder is AdsSdkHolder) {
                    if (holder.viewAdsSdk != null) {
                        // An ad row is shown with its divider only once its measured height is
                        // positive; otherwise both are hidden.
                        if (holder.measureViewHeight() > 0) {
                            // Reaching an ad holder with this slot stops the loop, so visible ad
                            // rows after it keep their current visibility.
                            if (holder.adsSlot == "2020293" || holder.adsSlot == "2020293") {
                                break
                            }
                            holder.viewAdsSdk?.show()
                            holder.showLine()
                        } else {
                            holder.viewAdsSdk?.hide()
                            holder.hideLine()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStartScroll(position: Int) {}

    override fun onShowFullImage(
        list: List<Imgarr>,
        position: Int,
        layout: TransformationLayout?
    ) {
        try {

            // Throttled taps and missing network both drop the request without feedback.
            if (!ViewUtils.getInstance().canClick()) {
                return
            }

            if (!checkNetwork()) {
                return
            }
            val postTemp: ArrayList<Imgarr> = arrayListOf()
            postTemp.addAll(list)
            FullImageActivity.startActivity(
                requireContext(),
                layout ?: TransformationLayout(requireContext()),
                postTemp,
                position
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onShowFullImageGrid(
        list: List<Imgobject>,
        position: Int,
        layout: TransformationLayout?
    ) {
        try {
            val pic: ArrayList<Img> = arrayListOf()
            for (imgTemp in list) {
                pic.add(
                    Img(
                        imgTemp.src,
                        imgTemp.original_img,
                        imgTemp.size
                    )
                )
            }
            val postTemp: ArrayList<Imgarr> = arrayListOf()
            // All grid images go into one Imgarr, so the full-image screen receives a single
            // entry.
            postTemp.add(
                Imgarr(
                    1,
                    pic
                )
            )

            // The image list is built before these checks, so a discarded tap still pays for the
            // copy.
            if (!ViewUtils.getInstance().canClick()) {
                return
            }

            if (!checkNetwork()) {
                return
            }
            FullImageActivity.startActivity(
                requireContext(),
                layout ?: TransformationLayout(requireContext()),
                postTemp,
                position
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // onStart calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        baseActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().unregister(this)
    }

    override fun playAudio() {
        // Drops pending audio callbacks so a queued one cannot undo this toggle.
        handlerAudio.removeCallbacksAndMessages(null)

        // A null result counts as not playing and takes the play branch.
        if (isPlayingAudio() == true) {
            if (audioController != null) {
                audioController?.pause()
            }
            if (getViewHolderAudio() != null) {
                (getViewHolderAudio() as DetailHeaderHolder?)?.setImageAudio(
                    audioController?.player
                )
            }
        } else {
            val temp = audioController?.player

            // While an ad is playing, the ad is resumed instead of the content and the header
            // switches to its ad view.
            if (temp != null && temp.isPlayingAd) {
                audioController?.player?.resumeAd()
                if (getViewHolderAudio() != null) {
                    (getViewHolderAudio() as DetailHeaderHolder?)?.showItemAds()
                }
            } else {
                if (audioController != null) {
                    audioController?.play()
                }
                if (getViewHolderAudio() != null) {
                    (getViewHolderAudio() as DetailHeaderHolder?)?.setImageAudio(
                        audioController?.player
                    )
                }
            }

            // Pauses the shared video player so audio and video never play at the same time.
            PlayerController.getInstance(context)?.pause()

            // Cleared again in onStop.
            baseActivity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun pauseAdsAudio() {
        PlayerController.getInstance(baseActivity)?.pause()
    }


    override fun onPause() {
        super.onPause()
        handlerAudio.removeCallbacksAndMessages(null)
        // Time since the last pause, reported in whole seconds; 12_500 ms logs as 12.
        // durationDelay is reset so the next pause measures from here.
        val durationForLog = ((System.currentTimeMillis() - durationDelay).toInt())
        durationDelay = System.currentTimeMillis().toInt()
        pushLog14Relation(lastIndexLog14, durationForLog / 1000)
        // The video player and visible ad videos are paused here, but onResume restarts only the
        // ad videos.
        PlayerController.getInstance(baseActivity)?.pause()
        pauseVideoAds()
    }

    override fun onResume() {
        super.onResume()
        resumeVideoAds()
    }

    override fun onLogEventListener(logEvent: LogEvent?) {}

    override fun onGoHome(_url: String) {
        CommonUtils.openInBrowser(context, _url)
        // The link opens outside the app and the navigation stack returns to its root.
        getNavigationManager()?.backToRoot()
    }


    override fun respondLikeCm(list: List<DataComment>, isRelation: Boolean) {
        if (isRelation) {
            detailNewsAdapter.updateLikeComment(list)
        } else {
            if (binding?.bottomLayout?.isShown == true) {
                binding?.bottomLayout?.updateLikeComment(list)
            } else {
                // An empty list is ignored only here; the other branches still receive it.
                if (list.isEmpty()) return
                // A null count is shown as 0.
                val temp: Int? = list[0].comment_count
                binding?.bottomNld?.setComment(
                    temp ?: 0
                )
            }
        }
    }

    override fun onHideTopOptions() {
        binding?.topOptionsLayout?.hide()
    }


    /**
     * Pauses video in every ad row currently on screen; a missing list view makes this a no-op.
     */
    fun pauseVideoAds() {
        if (binding?.rclNewsView == null) return

        // Unlike onScrolled this is not wrapped in try, so a null or non-linear layout manager
        // throws here.
        val firstVisibleItemPosition: Int =
            (binding?.rclNewsView?.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            (binding?.rclNewsView?.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val holder = binding?.rclNewsView?.findViewHolderForLayoutPosition(i)
            if (holder is AdsSdkHolder) {
                holder.pauseVideoAds()
            }
        }
    }


}
