package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONTokener
import vcc.mobilenewsreader.libs.UrlApi
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailGiftPhotoHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailReadMoreHolder
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews.DetailVideoStreamHolder
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.DeletePost
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnScrollRecyclerview
import vcc.mobilenewsreader.mutilappnews.model.ads.video.RequestModelAdsVideo
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ReadSapo
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ScrollNewDetail
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.hide
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child.ChildDetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment

class DetailNewsFragment : BaseFragment<FragmentDetailNativeBinding, DetailNewsManager.DetailNativeView, DetailNewsPresenterImpl>()
        , DetailNewsManager.DetailNativeView, OnClickDetailNative, OnScrollRecyclerview, OnClickBottomDetailNative {

    private var lastCheckpoint = 0
    private var checkPointID = 0
    private var durationDelay = 0
    private var isScrollAll = false
    var TAG = "DetailNewsFragment"
    var id_2 : String? = null
    private var listChildNews : List<ChildNewsDetailNative> = ArrayList()

    private var lastIndexLog14: Int = 0

    private var totalIndexBody: Int = 0

    private var positionClickNow : Int? = null

    // Keeps the ids of read posts, dropping the oldest one once there are more than 100
    private fun markRead(){
        try {
            var strReadPost = PrefsUtil.getInstance(baseActivity)
                .getPref(AppConstants.KeySharePreferences.SAVE_READ_POST, "")
            if(!strReadPost!!.contains(id_2!!)){
                strReadPost+="$id_2;"
            }
            // The stored string always ends with ";", so split yields one trailing empty element:
            // "a;b;c;" gives 4 parts. The trim therefore starts at 100 stored ids and leaves 99.
            if(strReadPost!!.split(";").size > 100){
                // Drops the oldest id by cutting everything up to and including the first
                // separator; only one id is removed per call.
                strReadPost = strReadPost!!.substring(strReadPost!!.indexOf(";"))
                strReadPost = strReadPost!!.substring(1)

            }
            PrefsUtil.getInstance(baseActivity).savePref(AppConstants.KeySharePreferences.SAVE_READ_POST, strReadPost)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun objectToJSONArray(obj: Any): JSONArray {
        var ret: Any? = null
        try {
            ret = JSONTokener(obj.toString()).nextValue()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // If parsing fails or the value is not an array, the cast yields null and the !! throws a
        // NullPointerException to the caller.
        return (ret as? JSONArray)!!
    }

    private fun pushLog14Relation(positionLast: Int, timeView: Int) {
        try {
            if(positionLast > detailNewsAdapter.dataList.size - 1){
                return
            }
            // Views shorter than 3 seconds are not tracked.
            if(timeView < 3 ) return

            // Returns null when the row is not laid out, and then nothing is tracked.
            val holderI = viewBinding?.rclNewsView?.findViewHolderForAdapterPosition(positionLast)
            if (holderI is DetailReadMoreHolder) {

                // Looks up listChildNews by the same index as the adapter, so both lists must stay
                // aligned.
                val moduleRelate :ChildNewsDetailNative? = listChildNews.getOrNull(positionLast)

                if(moduleRelate != null){
                        Module.getInstance(baseActivity).track(
                            ReadSapo(
                                moduleRelate.relationTagList?.newsId,
                                moduleRelate.relationTagList?.box,
                                "10010",
                                -1,
                                moduleRelate.relationTagList?.algid ?: null,
                                PrefsUtil.getInstance(context)
                                    .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                                timeView
                            )
                        )
                    }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun requestAdsVideo(videoData: ChildNewsDetailNative, viewHolder: RecyclerView.ViewHolder?){

        // runBlocking waits for the launched child, so this thread is blocked until
        // requestAdsVideo1 returns.
        runBlocking {
            launch {requestAdsVideo1(videoData)  }
        }

        // A new ad is requested only when the item has no ad data and no ad has been shown yet for
        // this video file.
        if(videoData.adsVideo?.isEmpty() == true && !PlayerController.showedAdsVideo.containsKey(videoData.filename)) {
            PlayerController.getInstance(baseActivity).stop()
            val requestModel = RequestModelAdsVideo(
                "YOUR_ADS_APP_ID",
                requireActivity().packageName,
                null,
                null,
                PrefsUtil.getInstance(requireActivity()).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                AppConstants.ifads,
                CommonUtils.getDeviceId(requireActivity()),
                640,
                320,
                null,
                1,
                null,
                getDmnAds(),
                "detail",
                "1",
                AppConstants.BANNER_ID,
                "5",
                1
            )
            mvpPresenter?.getAdsVideo(requestModel.map, viewHolder)
        }else{
            LogUtils.d("$TAG  checkAdsRunning  ${PlayerController.getInstance(
                baseActivity).checkAdsRunning(videoData)}")
            if(PlayerController.getInstance(
                    baseActivity).checkAdsRunning(videoData)){
                PlayerController.getInstance(
                    baseActivity).resumeAds()
            }else{
                PlayerController.getInstance(baseActivity).stop()
                if (viewHolder is DetailVideoStreamHolder) {
                    viewHolder.playVideo(null)
                } else if (viewHolder is DetailGiftPhotoHolder) {
                    viewHolder.playVideo(null)
                }
            }
        }
    }

    private fun requestData(type: Int) {
        val typeMagazine: String = PrefsUtil.getInstance(context).getPref("TYPE_MAGAZINE", "-1")
        // toInt throws NumberFormatException if the stored value is not numeric; the default "-1"
        // parses.
        if (type == typeMagazine.toInt() || type == AppConstants.MagazineType_2) {
            mvpPresenter?.getTypeMagazine(
                PostEntity(
                    typeID = UrlApi.KEY_GET_API,
                    newsId = id_2
                )
            )
            if(!CommonUtils.isNullOrEmpty(detailNewsAdapter)) detailNewsAdapter.setNativeType(
                isNativeNews(
                    type
                )
            )
        } else if (isNativeNews(type)) {
            mvpPresenter?.getDetailNativeNews(
                PostEntity(
                    typeID = UrlApi.KEY_GET_API,
                    newsId = id_2
                )
            )
            if(!CommonUtils.isNullOrEmpty(detailNewsAdapter)) detailNewsAdapter.setNativeType(true)
        } else {
            mvpPresenter?.getWebDetailNews(
                PostEntity(
                    typeID = UrlApi.KEY_GET_API,
                    newsId = id_2
                ), false
            )
        }

    }

    private fun loggingScrollDetailNews(position: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val duration: Int =
                    (System.currentTimeMillis() - durationDelay).toInt()
                durationDelay = System.currentTimeMillis().toInt()

                if (position < totalIndexBody + 2) {
                    // Maps the position to a checkpoint from 0 to 9. With totalIndexBody = 8 the
                    // divisor is 10, so position 7 gives 7, and since position < 10 the result
                    // never exceeds 9.
                    checkPointID = position * 10 / (totalIndexBody + 2)
                    // Logs a scroll event only when the checkpoint changes, not on every scroll
                    // callback.
                    if (lastCheckpoint != checkPointID) {

                        Module.getInstance(baseActivity).track(
                            ScrollNewDetail(
                                id_2,
                                checkPointID.toString(),
                                if (duration > 0) (duration / 1000).toString() else " 3",
                                PrefsUtil.getInstance(context)
                                    .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                                algId.toString(), boxId.toString()
                            )
                        )
                        lastCheckpoint = checkPointID
                    }
                    isScrollAll = false
                } else if (!isScrollAll) {
                    lastCheckpoint = 9
                    checkPointID = 9
                    Module.getInstance(baseActivity).track(
                        ScrollNewDetail(
                            id_2,
                            lastCheckpoint.toString(),
                            (if (duration > 0) duration / 1000 else 3).toString(),
                            PrefsUtil.getInstance(context)
                                .getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                            algId.toString(), boxId.toString()
                        )
                    )
                    isScrollAll = true
                }

                // Only forward scrolling logs relation read time, and the time is credited to the
                // previous index, not the new position.
                if(lastIndexLog14 < position){
                    pushLog14Relation(lastIndexLog14, duration/1000)
                    lastIndexLog14 = position
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    // Requests the video ad for the focused item while a detail screen is shown
    private fun requestAdsVideoForFocus() {
        if (viewBinding?.rclNewsView == null) {
            return
        }
        val holder = viewBinding?.rclNewsView?.findViewHolderForAdapterPosition(detailNewsAdapter.positionFocus)
        // Ads are requested only while one of the detail screens is in front.
        if (navigationManager?.currentFragment !is DetailNewsFragment
            && navigationManager?.currentFragment !is ChildDetailNewsFragment
            && navigationManager?.currentFragment !is NotiDetailFragment
        ) {
            return
        }
        if (holder is DetailVideoStreamHolder || holder is DetailGiftPhotoHolder) {
            // Uses the adapter focus position as an index into listChildNews; getOrNull skips
            // positions outside the list.
            val videoData = listChildNews.getOrNull(detailNewsAdapter.positionFocus)
            if (videoData != null) {
                requestAdsVideo(videoData, holder)
            }
        }
    }

    private fun autoShowRelationAtClickedPosition() {
        if (positionClickNow != -1) {
            if (viewBinding?.rclNewsView == null) {
                return
            }
            // Reads positionClickNow without clearing it, so this has to run before
            // scrollToClickedPosition, which resets it.
            val holder = viewBinding?.rclNewsView?.findViewHolderForLayoutPosition(positionClickNow!!)
            if (holder is DetailReadMoreHolder) {
                holder.autoShowRelation()
            }
        }
    }

    private fun scrollToClickedPosition() {
        if (positionClickNow != -1) {
            if (viewBinding?.rclNewsView == null) {
                return
            }
            viewBinding?.rclNewsView?.smoothScrollToPosition(positionClickNow!!)
            // Resetting to -1 makes further calls do nothing until a new click position is stored.
            positionClickNow = -1
        }
    }

    override fun onEvent(event: DeletePost) {
        // A null id_2 matches only a null newsId.
        if (id_2.equals(event.newsId)) {
            viewBinding?.viewError404?.hide()
        }
    }

}
