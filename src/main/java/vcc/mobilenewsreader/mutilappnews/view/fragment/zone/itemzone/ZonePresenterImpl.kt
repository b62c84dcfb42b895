/*
 * Runs the zone screen's network requests on Retrofit services and reports each outcome to the
 * attached view. Each request goes through addSubscription with an ApiCallback whose onSuccess or
 * onFailure calls the view's matching callback. Every callback reaches the view through mvpView?.,
 * so if the view is null when the response arrives, nothing is delivered. Four Retrofit instances
 * back four services, and a null Retrofit leaves its service null.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone

import retrofit2.Retrofit

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.ChildZoneRespone
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.car.ListCar
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.LoginService
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

class ZonePresenterImpl(
    retrofit: Retrofit?,
    zoneManagerView: ZoneManager.View,
    retrofitCar: Retrofit?,
    retrofitRelation: Retrofit?,
    retrofitInfoUser: Retrofit?
) : BasePresenter<ZoneManager.View>(), ZoneManager.Presenter {
    /**
     * Zone news and child-zone categories both come from this service; it is created at
     * construction whenever retrofit is non-null.
     */
    private val newService: NewService? =
        retrofit?.create(NewService::class.java)
    /**
     * Created on the first getListCar call rather than at construction; if retrofitCar is null it
     * stays null.
     */
    private val carService: NewService? by lazy {
        retrofitCar?.create(
            NewService::class.java
        )
    }
    private val loginService: LoginService? =
        retrofitInfoUser?.create(LoginService::class.java)

    private val newsRelationService: NewService? = retrofitRelation?.create(NewService::class.java)

    /**
     * Attaches the view passed to the constructor, so no separate attach step is needed before the
     * first request.
     */
    init {
        attachView(zoneManagerView)
    }

    override fun getListNewZone(postEntity: PostEntity?) {
        if(mvpView==null)
            return
        mvpView?.showLoading()
        addSubscription(
            newService?.getZone(postEntity), object : ApiCallback<NewRespone>() {
                override fun onSuccess(newRespone: NewRespone?) {
                    mvpView?.hideLoading()
                    // A successful call with a null body counts as a failure, so the view gets
                    // getListNewZoneFail just as it would for a network error.
                    if (newRespone != null) {
                        mvpView?.returnListNewZone(newRespone)
                    } else {
                        mvpView?.getListNewZoneFail()
                    }
                }

                override fun onFailure(msg: String) {
                    mvpView?.hideLoading()
                    LogUtils.e(msg)
                    mvpView?.getListNewZoneFail()
                }

                override fun onFinish() {

                }
            }
        )
    }

    override fun getListChildZoneCategory(postEntity: PostEntity?) {
        if(mvpView==null)
            return
        mvpView?.showLoading()

        addSubscription(
            newService?.getChildZoneCategory(postEntity), object :
                ApiCallback<ChildZoneRespone?>() {
                override fun onSuccess(newRespone: ChildZoneRespone?) {
                    mvpView?.hideLoading()
                    if (newRespone != null) {
                        mvpView?.getChildZoneCategorySuccess(newRespone)
                    } else
                        mvpView?.getChildZoneCategoryFail()
                }

                override fun onFailure(msg: String) {
                    mvpView?.hideLoading()
                    LogUtils.e(msg)
                    mvpView?.getChildZoneCategoryFail()
                }

                override fun onFinish() {

                }
            }
        )
    }

    override fun getListCar(postEntity: PostEntity?) {
        // Unlike the two zone requests, this one neither checks for a view first nor shows
        // loading, and a null ListCar is passed straight to getListCarSuccess.
        addSubscription(
            carService?.getlistCar(postEntity), object : ApiCallback<ListCar?>() {
                override fun onSuccess(listCar: ListCar?) {
                    mvpView?.getListCarSuccess(listCar)
                }

                override fun onFailure(msg: String?) {
                    mvpView?.getListCarFail()
                }

                override fun onFinish() {

                }
            }
        )
    }

    override fun getCheckPaidNews(accessToken: String, data: Data,position: Int?,isLeft: Boolean?) {
        addSubscription(
            loginService?.checkPaidNews(
                "Bearer $accessToken", data.newsId?.toLong()), object : ApiCallback<CheckPaidNews?>() {
                // position and isLeft are captured from the call and passed back untouched, so the
                // view can update the item it asked about.
                override fun onSuccess(model: CheckPaidNews?) {
                    mvpView?.hideLoading()
                    // A null body and a failed call both end in the same fixed message, so the
                    // view cannot tell them apart from the text alone.
                    if (model!=null) {
                        mvpView?.getCheckPaidNewsSuccess( model,data,position, isLeft)
                    } else{
                        mvpView?.getCheckPaidNewsFail("Có lỗi xảy ra.", data)
                    }
                }

                override fun onFailure(msg: String?) {
                    mvpView?.hideLoading()
                    mvpView?.getCheckPaidNewsFail("Có lỗi xảy ra.", data)
                }

                override fun onFinish() {

                }

            }
        )
    }

    override fun getStreamRelationNews(
        devideId: String,
        itemId: String,
        page: Int,
        number: Int
    ) {
        // page is not sent with the request. The call uses a fixed app id, a fixed 0, the device
        // id, the item id and number, and page is only handed back to the view with the result.
        addSubscription(
            newsRelationService?.getRelationNoPage(
                "YOUR_APP_ID",
                0,
                devideId,
                itemId,
                number
            ), object :
                ApiCallback<NewsRelationData?>() {
                override fun onSuccess(model: NewsRelationData?) {
                    mvpView?.getStreamRelationNewsSuccess(model, page)
                }

                override fun onFailure(msg: String?) {

                }

                override fun onFinish() {

                }

            }
        )
    }

}
