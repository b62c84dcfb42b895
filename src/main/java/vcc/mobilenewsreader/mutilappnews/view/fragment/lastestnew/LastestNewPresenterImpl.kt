/*
 * Connects the latest-news view to two service instances built from Retrofit. Each list request
 * shows the view's loading state, subscribes to one service call through addSubscription, and in
 * the ApiCallback hides loading and forwards either the payload or a failure signal. Most requests
 * use newService, while stream relation requests use newsRelationService, built from the second
 * Retrofit. The attached view is the shared state, and callbacks run after the request returns and
 * check mvpView again before touching it.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.MyCafeBizResponse
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.trend.TrendResponse
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

/**
 * The view is attached in init, so request methods can be called right after construction.
 */
class LastestNewPresenterImpl(retrofit: Retrofit?, lastestNewManager : LastestNewManager.View, retrofitRelation : Retrofit?) : BasePresenter<LastestNewManager.View>(), LastestNewManager.Presenter {

    /**
     * Each service is null when its matching Retrofit argument is null, and both are created from
     * the same NewService interface.
     */
    private val newService: NewService?
    private val newsRelationService: NewService?

    init {
        newService = retrofit?.create(NewService::class.java)
        newsRelationService = retrofitRelation?.create(NewService::class.java)
        attachView(lastestNewManager)
    }

    override fun getHotNews(postEntity: PostEntity?) {
        // With no attached view the request is skipped entirely.
        if (mvpView == null) {
            return
        }
        mvpView!!.showLoading()
        addSubscription(newService?.getHotNews(postEntity), object : ApiCallback<NewRespone>() {
            override fun onSuccess(model: NewRespone?) {
                // If mvpView is null by the time the response arrives, the result is dropped and
                // loading is not hidden.
                if (mvpView == null) {
                    return
                }
                mvpView!!.hideLoading()
                // A null body counts as a failure, so the view gets exactly one of
                // returnListNewSuccess or getListNewFail.
                if (model != null)
                    mvpView!!.returnListNewSuccess(model)
                else
                    mvpView!!.getListNewFail()

            }

            override fun onFailure(throwable: String) {
                if (mvpView == null) {
                    return
                }
                mvpView!!.hideLoading()
                mvpView!!.getListNewFail()
            }

            override fun onFinish() {
            }
        })

    }

    /**
     * Same flow as getHotNews but against getNewData, and both deliver into returnListNewSuccess,
     * so the view cannot tell from the callback which request a result came from.
     */
    override fun getListLastestNew(postEntity: PostEntity?) {
        if (mvpView == null) {
            return
        }
        mvpView!!.showLoading()
        addSubscription(newService?.getNewData(postEntity), object : ApiCallback<NewRespone>() {
            override fun onSuccess(model: NewRespone?) {
                if (mvpView == null) {
                    return
                }
                mvpView!!.hideLoading()
                if (model != null)
                    mvpView!!.returnListNewSuccess(model)
                else
                    mvpView!!.getListNewFail()

            }

            override fun onFailure(throwable: String) {
                if (mvpView == null) {
                    return
                }
                mvpView!!.hideLoading()
                mvpView!!.getListNewFail()
            }

            override fun onFinish() {
            }
        })
    }

    override fun getListMyCafeBiz(postEntity: PostEntity) {
        if (mvpView == null) {
            return
        }
        mvpView!!.showLoading()
        // These callbacks use safe calls instead of an early return, so with a null view each step
        // is skipped on its own.
        addSubscription(newService?.getBoxMyCafeBiz(postEntity), object : ApiCallback<MyCafeBizResponse>() {
            override fun onSuccess(model: MyCafeBizResponse?) {
                if (model != null) {
                    mvpView?.hideLoading()
                    mvpView?.returnListMyCafeBiz(model)
                } else {
                    mvpView?.hideLoading()
                    mvpView?.getListMyCafeBizFail()
                }
            }

            override fun onFailure(throwable: String?) {
                // The failure message is logged before the view is told.
                LogUtils.e(throwable)
                mvpView?.hideLoading()
                mvpView?.getListMyCafeBizFail()
            }

            override fun onFinish() {
            }
        })
    }

    /**
     * Reports through the thread callbacks, using the no-argument getListThreadFail, so the view
     * receives no error text.
     */
    override fun getListThread(postEntity: PostEntity?) {
        if (mvpView == null) {
            return
        }
        mvpView!!.showLoading()
        addSubscription(newService?.getThreadNews(postEntity), object : ApiCallback<TrendResponse>() {
            override fun onSuccess(model: TrendResponse?) {
                if (mvpView == null) {
                    return
                }
                mvpView!!.hideLoading()
                if (model != null)
                    mvpView!!.getListThreadSuccess(model)
                else
                    mvpView!!.getListThreadFail()
            }

            override fun onFailure(throwable: String) {
                if (mvpView == null) {
                    return
                }
                mvpView!!.hideLoading()
                mvpView!!.getListThreadFail()
            }

            override fun onFinish() {
            }
        })

    }

    override fun getListTag(postEntity: PostEntity?) {
        if (mvpView == null) {
            return
        }
        mvpView!!.showLoading()
        // Reports through returnListTrendSuccess and getListNewFail, so a failure here reaches the
        // view the same way as a news-list failure.
        addSubscription(newService?.getTagData(postEntity), object : ApiCallback<TrendResponse>() {
            override fun onSuccess(model: TrendResponse?) {
                if (mvpView == null) {
                    return
                }
                mvpView?.hideLoading()
                if (model != null)
                    mvpView?.returnListTrendSuccess(model)
                else
                    mvpView?.getListNewFail()
            }

            override fun onFailure(throwable: String) {
                if (mvpView == null) {
                    return
                }
                mvpView!!.hideLoading()
                mvpView!!.getListNewFail()
            }

            override fun onFinish() {
            }
        })
    }

    override fun getListTopic(postEntity: PostEntity?) {
        if (mvpView == null) {
            return
        }
        mvpView!!.showLoading()
        // Same handling as getListTag, differing only in the service endpoint.
        addSubscription(newService?.getTopicData(postEntity), object : ApiCallback<TrendResponse>() {
            override fun onSuccess(model: TrendResponse?) {
                if (mvpView == null) {
                    return
                }
                mvpView?.hideLoading()
                if (model != null)
                    mvpView?.returnListTrendSuccess(model)
                else
                    mvpView?.getListNewFail()

            }

            override fun onFailure(throwable: String) {
                if (mvpView == null) {
                    return
                }
                mvpView!!.hideLoading()
                mvpView!!.getListNewFail()
            }

            override fun onFinish() {
            }
        })
    }

    override fun getRelationNews(postEntity: PostEntity) {
    }

    /**
     * No loading indicator is shown or hidden for this request.
     */
    override fun getStreamRelationNews(devideId: String, newId: String, page: Int, number: Int) {

        // Sends 0 as the second argument together with the caller's number, and page is not sent.
        addSubscription(newsRelationService?.getRelationNoPage("YOUR_RELATION_APP_ID", 0, devideId, newId, number), object : ApiCallback<NewsRelationData>() {
            override fun onSuccess(model: NewsRelationData?) {
                // A null model is passed straight through to the view, which accepts
                // NewsRelationData?.
                mvpView?.getStreamRelationNewsSuccess(model, page)
            }

            override fun onFailure(throwable: String?) {
            }

            override fun onFinish() {
            }
        })
    }

}
