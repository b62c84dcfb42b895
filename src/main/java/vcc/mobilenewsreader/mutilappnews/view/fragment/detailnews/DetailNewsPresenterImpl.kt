/*
 * Drives a news detail screen by turning each request from the view into a network call and
 * sending the result back to the attached view. One service proxy is built per Retrofit instance
 * passed in, so news detail, ads, link formatting, audio, related news and comment counts can each
 * use their own backend. Every request method first returns when no view is attached, then hands a
 * service call and an ApiCallback to addSubscription, and the callback maps success or failure
 * onto the matching view method. Three requests wrap the call in showLoading and hideLoading, and
 * arguments such as url, index, viewHolder or flags are kept in the callback so the view can match
 * each reply to its request.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.json.JSONException
import retrofit2.Response
import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.comment.ResponseComment
import vcc.mobilenewsreader.mutilappnews.model.detailnews.AudioResponse
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.AdsService
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

/**
 * Every Retrofit argument is nullable, and a null one leaves the matching service below null.
 */
class DetailNewsPresenterImpl(
    retrofitNews: Retrofit?,
    retrofitAds: Retrofit?,
    detailNewsView: DetailNewsManager.DetailNativeView?,
    retrofitFormatLink: Retrofit?,
    retrofitAudio: Retrofit?,
    retrofitRelation: Retrofit?,
    retrofitComment: Retrofit?
) :
    BasePresenter<DetailNewsManager.DetailNativeView?>(), DetailNewsManager.DetailNativePresenter {

    /**
     * When a Retrofit is null, the service call expression in the request methods also evaluates
     * to null, and that null is what addSubscription receives.
     */
    private val adsService: AdsService? = retrofitAds?.create(AdsService::class.java)
    private val newService: NewService? = retrofitNews?.create(NewService::class.java)
    /**
     * This field has the same name as the constructor parameter but holds the NewService proxy
     * built from it, not the Retrofit.
     */
    private val retrofitFormatLink: NewService? = retrofitFormatLink?.create(NewService::class.java)
    private val newsRelationService: NewService? = retrofitRelation?.create(NewService::class.java)
    private val audioServices: NewService? = retrofitAudio?.create(NewService::class.java)
    private val commentService: NewService? = retrofitComment?.create(NewService::class.java)

    init {
       // The view is attached during construction, so mvpView is already set when the first
       // request method runs.
       this.attachView(detailNewsView)
    }

    override fun getAdsVideo(stringMap: HashMap<String, String>, viewHolder: RecyclerView.ViewHolder) {
        if (mvpView == null) {
            return
        }
        // viewHolder is captured by the callback so the ad result goes back to the row that asked
        // for it.
        addSubscription(adsService?.requestAdsVideo(stringMap, 63),
            object : ApiCallback<ResponseVideoAds?>() {
                override fun onSuccess(model: ResponseVideoAds?) {
                    // The callback runs after the request, so the view is checked again in case it
                    // has been detached since.
                    if (mvpView == null) {
                        return
                    }
                    // Success requires status to be exactly 1. A null model, a null status or any
                    // other value, for example 0, goes to getAdsVideoFail.
                    if (model != null && model.status != null && model.status == 1) {
                        mvpView?.getAdsVideoSuccess(model, viewHolder)
                    } else {
                        mvpView?.getAdsVideoFail(viewHolder)
                    }
                }

                override fun onFailure(msg: String) {
                    if (mvpView == null) {
                        return
                    }
                    mvpView?.getAdsVideoFail(viewHolder)
                }

                override fun onFinish() {}
            })
    }

    override fun getAudio(id: String) {
        if (mvpView == null) return
        addSubscription(audioServices?.getAudio(id),
            object : ApiCallback<AudioResponse?>() {
                override fun onSuccess(model: AudioResponse?) {
                    // A null model produces no view call at all.
                    if (model != null) {
                        mvpView?.getAudioSuccess(model)
                    }
                }

                override fun onFailure(msg: String?) {
                    // A null failure message also produces no view call.
                    msg?.let {
                        mvpView?.getAudioFail(it)
                    }
                }

                override fun onFinish() {}
            })
    }

    override fun getDetailNativeNews(postEntity: PostEntity) {
        if (mvpView == null) return
        mvpView?.showLoading()
        addSubscription(newService?.getNewsDetailNative(postEntity),
            object : ApiCallback<Response<Any>?>() {
                @Throws(JSONException::class)
                override fun onSuccess(model: Response<Any>?) {
                    // hideLoading runs before either branch, so the loading shown at the start is
                    // cleared whether or not a response arrived.
                    mvpView?.hideLoading()
                    // Only the presence of the Response wrapper is checked here. Its status and
                    // body are passed to the view unchecked.
                    if (model != null) {
                        mvpView?.getNewsSuccess(model)
                    } else {
                        mvpView?.getNewsFail()
                    }
                }

                override fun onFailure(msg: String) {
                    mvpView?.hideLoading()
                    LogUtils.e(msg)
                    mvpView?.getNewsFail()
                }

                override fun onFinish() {}
            })
    }

    override fun getDetailRelation(
        devideId: String,
        newId: String,
        number: Int,
        isNative: Boolean,
        boxId: Int
    ) {
        if (mvpView == null) return
        // Unlike getNewsRelation, the box id here comes from the caller. isNative is only carried
        // through to the success call.
        addSubscription(newsRelationService?.getRelationNoPage(
            "YOUR_RELATION_APP_KEY",
            boxId,
            devideId,
            newId,
            number
        ),
            object : ApiCallback<NewsRelationData?>() {
                override fun onSuccess(model: NewsRelationData?) {
                    mvpView?.getNewsRelationLv2Success(model, isNative)
                }

                // Failures here are ignored, and the view receives no call.
                override fun onFailure(msg: String?) {}
                override fun onFinish() {}
            })
    }

    override fun getLinkFormat(bodyFormat: JsonObject, url: String, index: Int, childNews: ChildNewsDetailNative?) {
        if (mvpView == null) return
        addSubscription(retrofitFormatLink?.formatLink(bodyFormat),
            object : ApiCallback<JsonObject>() {
                override fun onSuccess(model: JsonObject) {
                    // url, index and childNews are echoed back unchanged, so the formatted link
                    // can be placed at the item that asked for it.
                    mvpView?.returnDataFormatLink(model, url, index, childNews)
                }

                override fun onFailure(msg: String) {
                    // The same three values are returned on failure, so the view knows which item
                    // to fall back for.
                    mvpView?.returnDataFormatLinkFail(url, index, childNews)
                }

                override fun onFinish() {}
            })
    }

    override fun getNewsRelation(devideId: String, newId: String, pageIndex: Int, number: Int) {
        if (mvpView == null) return
        // The page sent is pageIndex + 1. For example, pageIndex 0 requests page 1, and the same 1
        // is reported to getNewsRelationSuccess.
        addSubscription(newsRelationService?.getRelationPage(
            "YOUR_RELATION_APP_KEY",
            586,
            devideId,
            newId,
            number,
            pageIndex + 1
        ),
            object : ApiCallback<NewsRelationData?>() {
                override fun onSuccess(model: NewsRelationData?) {
                    mvpView?.getNewsRelationSuccess(model, pageIndex + 1)
                }

                // Failed relation pages are dropped without telling the view.
                override fun onFailure(msg: String?) {}
                override fun onFinish() {}
            })
    }

    override fun getTypeMagazine(postEntity: PostEntity) {
        if (mvpView == null) return
        mvpView?.showLoading()
        addSubscription(newService?.getTypeMagazine(postEntity),
            object : ApiCallback<String?>() {
                override fun onSuccess(model: String?) {
                    // Loading is hidden before the null check, so both outcomes clear it.
                    mvpView?.hideLoading()
                    if (model != null) {
                        mvpView?.getTypeMagazineSuccess(model)

                    } else {
                        mvpView?.getTypeMagazineFail()
                    }
                }

                override fun onFailure(msg: String) {
                    mvpView?.hideLoading()
                    LogUtils.e(msg)
                    mvpView?.getTypeMagazineFail()
                }

                override fun onFinish() {}
            })
    }

    override fun getWebDetailNews(postEntity: PostEntity, isGetType: Boolean) {
        if (mvpView == null) return
        // The non-null assertion relies on the check on the line above.
        mvpView!!.showLoading()
        addSubscription(newService?.getDetailData(postEntity),
            object : ApiCallback<DetailNews?>() {
                override fun onSuccess(detailItem: DetailNews?) {
                    // The view is checked again because this runs when the response arrives,
                    // possibly after the view was detached.
                    if (mvpView == null) return
                    mvpView!!.hideLoading()
                    if (detailItem != null) {
                        // isGetType is passed through unchanged from the caller.
                        mvpView!!.getWebDetailNewsSuccess(detailItem, isGetType)
                    } else {
                        mvpView!!.getWebDetailNewsFail()
                    }
                }

                // The failure message is not used; the view only gets a generic failure.
                override fun onFailure(msg: String?) {
                    if (mvpView == null) return
                    mvpView!!.hideLoading()
                    mvpView!!.getWebDetailNewsFail()
                }

                override fun onFinish() {}

            })
    }

    override fun reqNumberCm(id: String, likeCm: Boolean, siteName: String?) {
        if (mvpView == null) return
        // siteName may be null and is passed to the service as is.
        addSubscription(commentService?.getCountComment(id, siteName),
            object : ApiCallback<ResponseComment>() {
                override fun onSuccess(model: ResponseComment) {
                    // When data is null, nothing is reported; likeCm is echoed back with the count
                    // data.
                    model.data?.let {
                        mvpView?.respondLikeCm(it, likeCm)
                    }
                }

                override fun onFailure(msg: String) {}
                override fun onFinish() {}
            })
    }
}
