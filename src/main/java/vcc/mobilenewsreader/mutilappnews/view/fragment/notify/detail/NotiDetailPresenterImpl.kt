/*
 * Handles the notification-detail screen's network calls. Each request method turns a view action
 * into a Retrofit call on one of five services and hands that call, with an ApiCallback, to
 * addSubscription. The services are built at construction from separately supplied Retrofit
 * instances. Results reach the screen only through mvpView, the view attached in init, and three
 * of the five request methods return early when no view is attached. Only breaking news shows a
 * loading indicator, and onFinish is empty everywhere, so every outcome is handled in onSuccess or
 * onFailure.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.comment.REQComment
import vcc.mobilenewsreader.mutilappnews.model.comment.ResponseComment
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.BreakingModel
import vcc.mobilenewsreader.mutilappnews.model.notification.DataObject
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.service.model.NotifyService

class NotiDetailPresenterImpl(retrofit: Retrofit?, retrofitNotifi: Retrofit?, retrofitFormatLink: Retrofit?, notificationView: NotiDetailManager.View, retrofitRelation: Retrofit?, retrofitComment: Retrofit?)
    : BasePresenter<NotiDetailManager.View>(), NotiDetailManager.Presenter {
    /**
     * Each service is null when its Retrofit is null, and then the call handed to addSubscription
     * is null as well.
     */
    private val newService = retrofit?.create(NewService::class.java)
    private val notifyService = retrofitNotifi?.create(NotifyService::class.java)
    private val retrofitFormatLink = retrofitFormatLink?.create(NewService::class.java)
    private val newsRelationService = retrofitRelation?.create(NewService::class.java)
    private val commentService = retrofitComment?.create(NewService::class.java)

    init {
        // The view is attached once, when the presenter is built, and every callback below reaches
        // it through a safe call on mvpView.
        attachView(notificationView)
    }

    override fun getBreakingNews(postEntity: PostEntity) {
        mvpView?.showLoading()
        // Loading is hidden on both success and failure. A null body or a network failure is
        // reported as a failure.
        addSubscription(newService?.getBreakingNews(postEntity), object : ApiCallback<BreakingModel>() {
            override fun onSuccess(model: BreakingModel?) {
                mvpView?.hideLoading()
                if (model != null) {
                    mvpView?.getBreakingNewsSuccess(model)
                } else {
                    mvpView?.getBreakingNewsFail()
                }
            }

            override fun onFinish() {

            }

            override fun onFailure(msg: String) {
                mvpView?.hideLoading()
                mvpView?.getBreakingNewsFail()
            }
        })
    }

    override fun getLinkFormat(bodyFormat: JsonObject, url: String, position: Int) {
        // With no attached view, no request is made at all.
        if (mvpView == null) return
        // The url and position are not sent to the server. They come back unchanged with the
        // result or the failure, so each answer can be matched to the link that asked for it.
        addSubscription(retrofitFormatLink?.formatLink(bodyFormat), object : ApiCallback<JsonObject>() {
            override fun onSuccess(model: JsonObject) {
                mvpView?.returnDataFormatLink(model, url, position)
            }

            override fun onFinish() {

            }

            override fun onFailure(msg: String) {
                mvpView?.returnDataFormatLinkFail(url, position)
            }
        })
    }

    override fun getNewsRelation(devideId: String, newId: String, number: Int) {
        // Only the device id, the news id and the count come from the caller. The other two
        // arguments are fixed literals, and no view check is made before the call.
        addSubscription(newsRelationService?.getRelationNoPage("c43a87d3e2c4706c", 588, devideId, newId, number), object : ApiCallback<NewsRelationData>() {
            override fun onSuccess(model: NewsRelationData?) {
                mvpView?.getNewsRelationSuccess(model)
            }

            override fun onFinish() {

            }

            // On failure the view gets no callback, so it is never told that related news failed.
            override fun onFailure(msg: String?) {

            }
        })
    }

    override fun reqCountLikeCm(id: String) {
        if (mvpView == null) return
        REQComment().object_ids = id
        addSubscription(commentService?.getCountComment(id, "nld"), object : ApiCallback<ResponseComment>() {
            override fun onSuccess(model: ResponseComment) {
                // Only non-null data reaches the view. A null data field, like a failure, produces
                // no callback.
                if (model.data != null) {
                    mvpView?.respondLikeCm(model.data!!)
                }
            }

            override fun onFinish() {

            }

            override fun onFailure(msg: String) {
            }
        })
    }

    override fun requestMarkRead(body: Array<String>, type: String) {
        if (mvpView == null) return
        // The service takes type first and body second, the reverse of this method's parameter
        // order.
        addSubscription(notifyService?.requestMarkRead(type, body), object : ApiCallback<Response<BaseResult<DataObject>>>() {
            // Success is reported only for a Response with a successful status code.
            override fun onSuccess(model: Response<BaseResult<DataObject>>?) {
                if (model?.isSuccessful == true) {
                    mvpView?.requestMarkReadSuccess()
                }
            }

            override fun onFinish() {

            }

            override fun onFailure(msg: String) {

            }
        })
    }

}
