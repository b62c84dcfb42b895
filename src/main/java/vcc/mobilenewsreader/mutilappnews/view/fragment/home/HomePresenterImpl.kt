/*
 * Presenter for the home screen that requests news, ads, car lists, paid-news checks, view counts,
 * video analysis and related news, and passes each result to an attached view. The init block
 * builds one service interface per supplied Retrofit instance and then attaches the view. Each
 * public method hands a service call to addSubscription together with an ApiCallback whose
 * onSuccess and onFailure turn the outcome into a view callback. getListHome also enriches the
 * loaded HomeItem by filling video file names, starting the video analysis and view-count requests
 * and adjusting counts, all before the view receives the item. Services and view are nullable, and
 * every call through them uses safe calls, so a missing Retrofit or a detached view turns a step
 * into a no-op.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home

import java.util.Locale

import retrofit2.Retrofit

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.ChildZoneRespone
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.car.ListCar
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.home.HomeItem
import vcc.mobilenewsreader.mutilappnews.model.home.LastestNewsResponse
import vcc.mobilenewsreader.mutilappnews.model.lastestnews.LastestNewsDe
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video_analysis.VideoAnalysisResponse
import vcc.mobilenewsreader.mutilappnews.model.views.TotalViewsResponse
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.AdsService
import vcc.mobilenewsreader.mutilappnews.service.model.LoginService
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.toMD5

class HomePresenterImpl(
    retrofitNews: Retrofit?, retrofitAds: Retrofit?,
    homeView: HomeManager.HomeView?,
    retrofitCar: Retrofit?,
    retrofitRelation: Retrofit?, retrofitInfoUser: Retrofit?,
    retrofitBase: Retrofit?,
    retrofitAnalysis: Retrofit?

) : BasePresenter<HomeManager.HomeView>(), HomeManager.HomePresenter {

    /**
     * Assigned only in the init block at the end of the class; each stays null when its Retrofit
     * argument is null.
     */
    private val newService: NewService?
    private val adsService: AdsService?
    private val newsRelationService: NewService?
    private val loginService: LoginService?
    private val carService: NewService? by lazy {
        // Built on first access, which happens in getListCar, by capturing the constructor's
        // retrofitCar.
        retrofitCar?.create(NewService::class.java)
    }
    private val baseService: NewService?

    private val analysisService: NewService?

    override fun getVideoAnalysis(keys: String) {
        // keys is a comma-separated list such as the one built by the private
        // getVideoAnalysis(HomeItem). Failures are swallowed and nothing is reported to the view.
        addSubscription(analysisService?.getVideoAnalysis(keys, "YOUR_VIDEO_ANALYSIS_API_KEY"), object : ApiCallback<VideoAnalysisResponse?>() {

            override fun onSuccess(model: VideoAnalysisResponse?) {
                // isNullOrEmpty covers both a null model and a null or empty list, which is what
                // makes the !! on the next line hold.
                if (model?.videos.isNullOrEmpty().not()) {
                    mvpView?.getVideoAnalysisSuccess(model?.videos!!)
                }
            }

            override fun onFailure(msg: String?) {
            }

            override fun onFinish() {}
        })
    }

    /**
     * Only a response with non-null data reaches the view. Failures are ignored, so the view keeps
     * whatever counts it already shows.
     */
    override fun getTotalViews(newsIds: String, code: String, include24h: Boolean) {
        addSubscription(baseService?.getTotalViews(newsIds, code, include24h),
            object : ApiCallback<TotalViewsResponse>() {
                override fun onSuccess(model: TotalViewsResponse?) {
                    model?.data?.let {
                        mvpView?.getTotalViewsSuccess(it)
                    }
                }

                override fun onFailure(msg: String?) {}
                override fun onFinish() {}
            })
    }

    // Per-site handling of the view counts shown in the home lists
    private fun getTotalViews(model: HomeItem) {
        // Lowercasing with Locale.ROOT keeps the match below independent of the device language,
        // for example the Turkish dotless i.
        val flavor = "nld".lowercase(Locale.ROOT)
        when (flavor) {
            "kenh14", "afamily", "genk", "cafef", "gamek" -> {
                // Only the caring ids are requested, joined with commas, for example ids 11 and 12
                // give "11,12" sent with code "kenh14.vn". The value is null only when caring or
                // its data is null, so an empty list still sends an empty string.
                val caringIds: String? = model.caring?.data?.map { it.newsId }?.joinToString(",")
                if (caringIds != null)
                    getTotalViews(caringIds, "$flavor.vn", true)
                // For these sites the dontForget items get no count request, and their
                // socicalCount is set to -1 right away.
                model.dontForget?.data?.forEach {
                    it.socicalCount = -1
                }
                return
            }
            "cafebiz" -> {
                // cafebiz asks for counts of both lists in one request. orEmpty makes a missing
                // list add nothing, and the request is skipped when neither list has items.
                val allNews: List<Data> = model.caring?.data.orEmpty() +
                        model.dontForget?.data.orEmpty()
                val newsIds =
                    allNews.map {
                        it.newsId
                    }.joinToString(",")
                if (newsIds.isNotEmpty())
                    getTotalViews(newsIds, "$flavor.vn", true)
                return
            }
            "soha" -> {
                // soha sends no request and marks every item in both lists with -1.
                model.caring?.data?.forEach {
                    it.socicalCount = -1
                }
                model.dontForget?.data?.forEach {
                    it.socicalCount = -1
                }
                return
            }
            else -> {
            }
        }
    }

    /**
     * For soha and kenh14, the key is the MD5 of the first file name in each of s1, s2 and s3, in
     * that order. A missing stream is joined as the text "null", for example "a1…,null,c3…".
     */
    private fun getVideoAnalysis(model: HomeItem) {
        when ("nld".lowercase(Locale.ROOT)) {
            "soha", "kenh14" -> {
                val firstKey = model.videoStream?.s1?.firstOrNull()?.fileName?.toMD5()
                val secondKey = model.videoStream?.s2?.firstOrNull()?.fileName?.toMD5()
                val thirdKey = model.videoStream?.s3?.firstOrNull()?.fileName?.toMD5()
                val keys = listOf(firstKey, secondKey, thirdKey).joinToString(",")
                getVideoAnalysis(keys)
            }
        }
    }

    /**
     * Without a view no request is sent at all.
     */
    override fun getAdsVideo(stringMap: HashMap<String, String>) {
        if (mvpView == null) {
            return
        }

        addSubscription(adsService?.requestAdsVideo(stringMap, 63),
            object : ApiCallback<ResponseVideoAds?>() {
                override fun onSuccess(responseVideoAds: ResponseVideoAds?) {
                    if (mvpView == null) {
                        return
                    }
                    // Only a non-null response with status 1 counts as success. Any other status
                    // or an empty body goes to getAdsVideoFail.
                    if (responseVideoAds != null && responseVideoAds.status == 1) {
                        mvpView?.getAdsVideoSuccess(responseVideoAds)
                    } else {
                        mvpView?.getAdsVideoFail()
                    }
                }

                override fun onFailure(msg: String) {

                    if (mvpView == null) {
                        return
                    }
                    mvpView?.getAdsVideoFail()
                }

                override fun onFinish() {}
            })
    }

    override fun getCheckPaidNews(accessToken: String, data: Data) {
        // The loading indicator is hidden on both the success and the failure path. The same data
        // object is handed back so the view knows which item was checked.
        mvpView?.showLoading()
        addSubscription(
            loginService?.checkPaidNews("Bearer $accessToken", data.newsId?.toLong()),
            object : ApiCallback<CheckPaidNews>() {
                override fun onSuccess(model: CheckPaidNews?) {
                    mvpView?.hideLoading()
                    if (model != null) {
                        mvpView?.getCheckPaidNewsSuccess(model, data)
                    } else {
                        // A null body is reported like a failure, with an empty message.
                        mvpView?.getCheckPaidNewsFail("", data)
                    }
                }

                override fun onFailure(msg: String?) {
                    mvpView?.hideLoading()
                    mvpView?.getCheckPaidNewsFail("", data)
                }

                override fun onFinish() {}
            })
    }

    /**
     * A null model is passed on as success, and failures are silently dropped.
     */
    override fun getLastestNewsDe(postEntity: PostEntity?) {
        addSubscription(newService?.getLastestNewsDe(postEntity),
            object : ApiCallback<LastestNewsDe>() {
                override fun onSuccess(model: LastestNewsDe?) {

                    mvpView?.getLastestNewsDeSuccess(model)

                }

                override fun onFailure(msg: String?) {

                }

                override fun onFinish() {}
            })
    }

    /**
     * A null body still counts as success. Only a failed call reaches getLastestNewsTotalFail.
     */
    override fun getLastestNewsTotal(postEntity: PostEntity?) {
        addSubscription(newService?.getLastestNewsTotal(postEntity),
            object : ApiCallback<LastestNewsResponse>() {
                override fun onSuccess(model: LastestNewsResponse?) {
                    mvpView?.getLastestNewsTotalSuccess(model)
                }

                override fun onFailure(msg: String?) {
                    mvpView?.getLastestNewsTotalFail()
                }

                override fun onFinish() {}
            })
    }

    /**
     * Reading carService here creates it on the first call. With a null retrofitCar it stays null.
     */
    override fun getListCar(postEntity: PostEntity?) {
        addSubscription(carService?.getlistCar(postEntity),
            object : ApiCallback<ListCar>() {
                override fun onSuccess(model: ListCar?) {
                    mvpView?.getListCarSuccess(model)
                }

                override fun onFailure(msg: String?) {
                    mvpView?.getListCarFail()
                }

                override fun onFinish() {}
            })
    }

    override fun getListChildZoneCategory(postEntity: PostEntity?) {

        // Returning before showLoading avoids a spinner that no callback could hide later.
        if (mvpView == null) {
            return
        }

        mvpView?.showLoading()
        addSubscription(newService?.getChildZoneCategory(postEntity),
            object : ApiCallback<ChildZoneRespone>() {
                override fun onSuccess(newRespone: ChildZoneRespone?) {
                    mvpView?.hideLoading()
                    if (newRespone != null) {
                        mvpView?.getChildZoneCategorySuccess(newRespone)
                    } else {
                        mvpView?.getChildZoneCategoryFail()
                    }
                }

                override fun onFailure(msg: String) {
                    mvpView?.hideLoading()
                    LogUtils.e(msg)
                    mvpView?.getChildZoneCategoryFail()
                }

                override fun onFinish() {}
            })
    }

    override fun getListHome(postEntity: PostEntity?) {
        // Loading is hidden first in every outcome, before success or failure is reported.
        mvpView?.showLoading()
        addSubscription(newService?.getHome(postEntity),
            object : ApiCallback<HomeItem>() {
                override fun onSuccess(model: HomeItem?) {
                    mvpView?.hideLoading()
                    if (model != null) {
                        // Only error-free models are enriched and passed on. A non-null model with
                        // an error is reported as a failure.
                        if (model.hasError().not()) {
                            // Each stream's first entry gets fileNameOrigin copied from its own
                            // fileName, so the original name is kept alongside any later changes
                            // to fileName. Streams that are null or empty are skipped.
                            model.videoStream?.s1?.firstOrNull()?.run {
                                fileNameOrigin =
                                    model.videoStream?.s1?.firstOrNull()?.fileName
                            }
                            model.videoStream?.s2?.firstOrNull()?.run {
                                fileNameOrigin =
                                    model.videoStream?.s2?.firstOrNull()?.fileName
                            }
                            model.videoStream?.s3?.firstOrNull()?.run {
                                fileNameOrigin =
                                    model.videoStream?.s3?.firstOrNull()?.fileName
                            }
                            // Both helpers run before the view gets the model. The -1 counts they
                            // set synchronously are therefore already in place when
                            // getListHomeSuccess renders. Their network results arrive later
                            // through getVideoAnalysisSuccess and getTotalViewsSuccess.
                            getVideoAnalysis(model)
                            getTotalViews(model)
                            mvpView?.getListHomeSuccess(model)
                        } else {
                            mvpView?.getListHomeFail()
                        }
                    } else {
                        mvpView?.getListHomeFail()
                    }
                }

                override fun onFailure(msg: String) {
                    mvpView?.hideLoading()
                    mvpView?.getListHomeFail()
                }

                override fun onFinish() {}
            })
    }

    /**
     * The result is forwarded even when null, and failures are not reported to the view.
     */
    override fun getStreamRelationNews(devideId: String, itemId: String, number: Int) {
        addSubscription(
            newsRelationService?.getRelationNoPage("YOUR_RELATION_APP_ID", 0, devideId, itemId, number),
            object : ApiCallback<NewsRelationData?>() {
                override fun onSuccess(model: NewsRelationData?) {
                    mvpView?.getStreamRelationNewsSuccess(model)
                }

                override fun onFailure(msg: String?) {}

                override fun onFinish() {}
            })
    }

    /**
     * Services are created before attachView, so the presenter is fully set up by the time a view
     * can trigger any request.
     */
    init {
        newService = retrofitNews?.create(NewService::class.java)
        adsService = retrofitAds?.create(AdsService::class.java)
        newsRelationService = retrofitRelation?.create(NewService::class.java)
        loginService = retrofitInfoUser?.create(LoginService::class.java)
        baseService = retrofitBase?.create(NewService::class.java)
        analysisService = retrofitAnalysis?.create(NewService::class.java)
        attachView(homeView)
    }
}
