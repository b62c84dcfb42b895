/*
 * Presenter for the full-video screen, which turns three remote calls into callbacks on the view
 * it attaches at construction. Each Retrofit instance builds one service, and a null Retrofit
 * leaves that service null, so the matching call passes null to addSubscription. Ads and list
 * requests check getMvpView() before sending and again in every callback, so results that arrive
 * with no view are dropped. Read marks report nothing back.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video.FullVideoRespone
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.AdsService
import vcc.mobilenewsreader.mutilappnews.service.model.NotifyService
import vcc.mobilenewsreader.mutilappnews.service.model.VideoService

class FullVideoPresenterImpl(retrofit: Retrofit?, retrofitAds: Retrofit?,
                             retrofitNotifi : Retrofit?,
                             fullVideoManager: FullVideoManager.View): BasePresenter<FullVideoManager.View>(), FullVideoManager.Presenter {
    private val videoService: VideoService? = retrofit?.create(VideoService::class.java)
    private val adsService: AdsService? = retrofitAds?.create(AdsService::class.java)

    private val notifyService: NotifyService? = retrofitNotifi?.create(NotifyService::class.java)

    init {
        // Attaching here sets the view before any request method can run its getMvpView() check.
        attachView(fullVideoManager)
    }

    override fun getAdsVideo(stringMap: HashMap<String, String>) {
        if (getMvpView() == null) return

        addSubscription(adsService?.requestAdsVideo(stringMap, 63),
                object : ApiCallback<ResponseVideoAds>() {
                    override fun onSuccess(responseVideoAds: ResponseVideoAds?) {
                        if (getMvpView() == null) return

                        when {
                            // Only status 1 counts as success; a null body or any other status,
                            // such as 0, is reported to the view as a failure.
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
    override fun getListFullVideo(postEntity: PostEntity?) {
        if (getMvpView() == null) return
        // showLoading is paired with hideLoading in both onSuccess and onFailure, since onFinish
        // does nothing; if the view is gone when the answer arrives, neither is called.
        getMvpView()!!.showLoading()
        addSubscription(videoService?.getListFullVideo(postEntity),
                object : ApiCallback<FullVideoRespone>() {
                    override fun onSuccess(fullVideoRespone: FullVideoRespone?) {
                        if (getMvpView() == null) return
                        getMvpView()!!.hideLoading()
                        when {
                            // A null body is treated as a failure even though the call itself
                            // succeeded.
                            fullVideoRespone == null -> getMvpView()!!.getListFullVideoFail()
                            else -> getMvpView()!!.getListFullVideoSuccess(fullVideoRespone)
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (getMvpView() == null) return
                        getMvpView()!!.hideLoading()
                        getMvpView()!!.getListFullVideoFail()
                    }

                    override fun onFinish() {
                    }

                })
    }

    override fun requestMarkRead(body: Array<String>, type: String) {
        // The type and body are passed to the service in the reverse of this method's parameter
        // order. The outcome is ignored and no view check is made, so the request runs even when
        // no view is attached.
        addSubscription(notifyService?.requestMarkRead(type, body),
                object : ApiCallback<Any>() {
                    override fun onSuccess(model: Any?) {
                    }

                    override fun onFailure(msg: String) {
                    }

                    override fun onFinish() {
                    }

                })
    }

}
