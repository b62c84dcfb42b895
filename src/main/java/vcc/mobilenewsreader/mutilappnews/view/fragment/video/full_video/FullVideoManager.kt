package vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.FullVideoRespone

/**
 * Contract between the full video screen and its presenter: the video list, its ads, and marking
 * the notification that opened it read.
 */
interface FullVideoManager {
    interface View : BaseView {
        fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds)
        fun getAdsVideoFail()
        fun getListFullVideoSuccess(fullVideoRespone: FullVideoRespone)
        fun getListFullVideoFail()
    }

    interface Presenter {
        fun getAdsVideo(stringMap: HashMap<String, String>)
        fun getListFullVideo(postEntity: PostEntity?)
        fun requestMarkRead(body: Array<String>, type: String)
    }
}
