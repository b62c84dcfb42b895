/*
 * Presenter for a video zone screen that requests ads and the zone's video list and forwards the
 * outcome to the view attached at construction. Each Retrofit builds one service, and a null
 * Retrofit leaves that service null. Both requests check getMvpView() before sending and again in
 * each callback, so answers that arrive with no view are dropped.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video.zone

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.ZoneVideoRespone
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.AdsService
import vcc.mobilenewsreader.mutilappnews.service.model.VideoService

class ZoneVideoPresenterImpl(retrofit: Retrofit?, retrofitAds: Retrofit?,
                             view: ZoneVideoManager.View) : BasePresenter<ZoneVideoManager.View>(), ZoneVideoManager.Presenter {
    private val videoService: VideoService? = retrofit?.create(VideoService::class.java)
    private val adsService: AdsService? = retrofitAds?.create(AdsService::class.java)

    init {
        attachView(view)
    }

    override fun getAdsVideo(stringMap: HashMap<String, String>) {
        if (getMvpView() == null) return

        addSubscription(adsService?.requestAdsVideo(stringMap, 63),
                object : ApiCallback<ResponseVideoAds>() {
                    override fun onSuccess(responseVideoAds: ResponseVideoAds?) {
                        if (getMvpView() == null) return

                        when {
                            // As on the other video screens, status 1 alone is success, so status
                            // 0 or a null body both end in getAdsVideoFail.
                            responseVideoAds == null || responseVideoAds.status != 1 -> getMvpView()?.getAdsVideoFail()
                            else -> getMvpView()?.getAdsVideoSuccess(responseVideoAds)
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (getMvpView() == null) return
                        getMvpView()?.getAdsVideoFail()
                    }

                    override fun onFinish() {
                    }

                })
    }

    override fun getListZoneVideo(postEntity: PostEntity?) {
        if (getMvpView() == null) return
        // The !! calls rely on the null check just above, and hideLoading in both callbacks closes
        // this loading state.
        getMvpView()!!.showLoading()
        addSubscription(videoService?.getListZoneVideo(postEntity),
                object : ApiCallback<ZoneVideoRespone>() {
                    override fun onSuccess(zoneVideoRespone: ZoneVideoRespone?) {
                        if (getMvpView() == null) return
                        getMvpView()!!.hideLoading()
                        when {
                            // Any non-null body counts as success; its contents are not checked
                            // here, so a body with no videos still goes to
                            // getListZoneVideoSuccess.
                            zoneVideoRespone == null -> getMvpView()!!.getListZoneVideoFail()
                            else -> getMvpView()!!.getListZoneVideoSuccess(zoneVideoRespone)
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (getMvpView() == null) return
                        // The failure message is not passed on; the view only learns that loading
                        // failed.
                        getMvpView()!!.hideLoading()
                        getMvpView()!!.getListZoneVideoFail()
                    }

                    override fun onFinish() {
                    }

                })
    }

}
