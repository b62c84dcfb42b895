/*
 * Pairs a View, which the presenter calls back with each result, and a Presenter, whose three
 * requests start the loads. Each request is answered by the matching View call, success or fail,
 * except the zones request, which has only a success callback.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video.video_list

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.MenuZoneRespone
import vcc.mobilenewsreader.mutilappnews.model.video.VideoResponse

/**
 * Contract between a video list screen and its presenter: the list, the video zones and the ads.
 */
interface VideoManager {
    interface View : BaseView {
        fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds)
        fun getAdsVideoFail()
        fun getListVideoSuccess(videoResponse: VideoResponse)
        fun getListVideoFail()
        fun getVideoZonesSuccess(menuZoneRespone: MenuZoneRespone)
    }

    interface Presenter {
        fun getAdsVideo(stringMap: HashMap<String, String>)
        /**
         * Takes a path as well as the paging body, which may be null.
         */
        fun getListVideo(path: String, postEntity: PostEntity?)
        fun getVideoZones()
    }
}
