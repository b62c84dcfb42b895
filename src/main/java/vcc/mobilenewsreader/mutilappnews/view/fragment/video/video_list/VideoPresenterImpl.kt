/*
 * Presenter for the video list screen, wiring a video service, an ads service and a news service
 * to the view attached at construction. The video and news services come from the same Retrofit
 * instance and the ads service from its own, and a null instance leaves its services null. Ads and
 * list results follow one pattern: check for a view before sending and in each callback, then
 * choose success or failure from the body. Zone loading reports only success and leaves failures
 * silent.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video.video_list

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.MenuZoneRespone
import vcc.mobilenewsreader.mutilappnews.model.video.VideoResponse
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.AdsService
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.service.model.VideoService

class VideoPresenterImpl(retrofit: Retrofit?, retrofitAds: Retrofit?,
                         videoManager: VideoManager.View) : BasePresenter<VideoManager.View>(), VideoManager.Presenter {
    private val videoService: VideoService? = retrofit?.create(VideoService::class.java)
    private val adsService: AdsService? = retrofitAds?.create(AdsService::class.java)
    /**
     * Built from the same Retrofit as videoService, so both are null together when that instance
     * is null.
     */
    private val newService: NewService? = retrofit?.create(NewService::class.java)

    init {
        attachView(videoManager)
    }

    override fun getAdsVideo(stringMap: HashMap<String, String>) {
        if (getMvpView() == null) return

        addSubscription(adsService?.requestAdsVideo(stringMap, 63),
                object : ApiCallback<ResponseVideoAds>() {
                    override fun onSuccess(responseVideoAds: ResponseVideoAds?) {
                        if (getMvpView() == null) return

                        when {
                            // Example: a body with status 2 goes to getAdsVideoFail just as a null
                            // body does; only status 1 reaches getAdsVideoSuccess.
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

    override fun getListVideo(path: String,postEntity: PostEntity?) {
        if (getMvpView() == null) return
        // Both callbacks call hideLoading before the result callback, so loading is cleared first
        // on every path where the view still exists.
        getMvpView()?.showLoading()
        addSubscription(videoService?.getListVideo(path,postEntity),
                object : ApiCallback<VideoResponse>() {
                    override fun onSuccess(videoResponse: VideoResponse?) {
                        if (getMvpView() == null) return
                        getMvpView()?.hideLoading()
                        when {
                            videoResponse == null -> getMvpView()?.getListVideoFail()
                            else -> getMvpView()?.getListVideoSuccess(videoResponse)
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (getMvpView() == null) return
                        getMvpView()?.hideLoading()
                        getMvpView()?.getListVideoFail()
                    }

                    override fun onFinish() {
                    }

                })
    }

    /** The video zones (channels); a failure leaves the screen without them. */
    override fun getVideoZones() {
        if (getMvpView() == null) return
        // Sends a default-constructed PostEntity, so this request takes no arguments from the
        // caller.
        addSubscription(newService?.getVideoZoneChannel(PostEntity()),
                object : ApiCallback<MenuZoneRespone>() {
                    override fun onSuccess(model: MenuZoneRespone?) {
                        // A null body is dropped. Unlike the other callbacks, this one has no
                        // early getMvpView() check and relies on the safe call alone.
                        model?.let { getMvpView()?.getVideoZonesSuccess(it) }
                    }

                    override fun onFailure(msg: String) {
                    }

                    override fun onFinish() {
                    }
                })
    }
}
