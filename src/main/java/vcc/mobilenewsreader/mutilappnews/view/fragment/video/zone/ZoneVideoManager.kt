/*
 * Declares the two requests a zone video presenter makes and the view callbacks that answer them.
 * getListZoneVideo ends in getListZoneVideoSuccess or getListZoneVideoFail, and getAdsVideo ends
 * in getAdsVideoSuccess or getAdsVideoFail.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video.zone

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.ZoneVideoRespone

/**
 * Contract between the video zone screen and its presenter: the zone's videos and their ads.
 */
interface ZoneVideoManager {
    interface View : BaseView {
        fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds)
        fun getAdsVideoFail()
        fun getListZoneVideoSuccess(zoneVideoRespone: ZoneVideoRespone)
        fun getListZoneVideoFail()
    }

    interface Presenter {
        fun getAdsVideo(stringMap: HashMap<String, String>)
        /**
         * The paging body may be null.
         */
        fun getListZoneVideo(postEntity: PostEntity?)
    }
}
