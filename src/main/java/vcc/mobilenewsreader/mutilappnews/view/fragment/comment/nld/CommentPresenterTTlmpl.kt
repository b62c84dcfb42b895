/*
 * Presenter for the comment screen that turns each CommentManagerTT.Presenter request into a
 * Retrofit call registered through addSubscription, with an ApiCallback that forwards the outcome
 * to the attached view. Comment, like, delete and news requests go through a NewService, and
 * notification registration goes through a NotifyService, each built from its own Retrofit. Most
 * methods return early when no view is attached, and several callbacks check again so that a late
 * response does nothing. onFinish is empty in every callback.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld

import android.util.Log

import org.json.JSONException

import retrofit2.Response
import retrofit2.Retrofit

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.comment.REQComment
import vcc.mobilenewsreader.mutilappnews.model.comment.ResponseComment
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.RegisterNotify
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.service.model.NotifyService
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

class CommentPresenterTTlmpl(
    retrofit: Retrofit?,
    retrofitNotify: Retrofit?,
    commentView: CommentManagerTT.View
) : BasePresenter<CommentManagerTT.View>(), CommentManagerTT.Presenter {

    /**
     * Both services are created during construction, before the init block attaches the view; a
     * null Retrofit leaves its service null, so each request made on it passes null to
     * addSubscription.
     */
    private val commentService: NewService? = retrofit?.create(NewService::class.java)
    private val notifyService: NotifyService? = retrofitNotify?.create(NotifyService::class.java)

    override fun getCountComment(id: String, type: String, siteName: String) {
        if (mvpView == null) return
        // The site is the fixed "nld" rather than siteName. A response with null data is dropped
        // and failures are ignored, so in both cases the view hears nothing.
        addSubscription(commentService?.getCountComment(id,"nld"),object : ApiCallback<ResponseComment>(){
            override fun onSuccess(model: ResponseComment) {
                model.data?.let {listData->
                    mvpView?.getCountCommentSuccess(listData)
                }
            }

            override fun onFailure(msg: String) {
            }

            override fun onFinish() {
            }

        })
    }

    override fun getListComment(reqComment: REQComment) {
        if (mvpView == null) return
        addSubscription(commentService?.getListComment(
            reqComment.siteName,
            reqComment.newsId,
            reqComment.page,
            reqComment.pagesize,
            reqComment.order,
            reqComment.objectType
        ), object : ApiCallback<ResponseComment>() {
            override fun onFinish() {

            }

            override fun onSuccess(detailItem: ResponseComment?) {
                if (mvpView == null) return
                mvpView?.hideLoading()
                // Success needs non-null data; a response without data is reported the same way as
                // a network failure, through getListCommentFail.
                if (detailItem?.data != null) {
                    val listData: List<DataComment>? = detailItem.data
                    mvpView?.getListCommentSuccess(listData!!)
                } else {
                    mvpView?.getListCommentFail()
                }
            }

            override fun onFailure(msg: String?) {
                if (mvpView == null) return
                mvpView?.hideLoading()
                mvpView?.getListCommentFail()
            }

        })
    }

    init {
        attachView(commentView)
    }

    override fun addComment(reqComment: REQComment, content: String) {
        if (mvpView == null) return
        mvpView?.showLoading()
        // The site is sent as the fixed "nld" rather than reqComment.siteName; the twelve other
        // arguments come from the request and are positional, so their order must match
        // setAddComment.
        addSubscription(commentService?.setAddComment(
            "nld",
            reqComment.objectId,
            reqComment.objectType,
            reqComment.comment_id,
            reqComment.parentId,
            reqComment.userid,
            reqComment.senderEmail,
            reqComment.senderFullName,
            reqComment.senderAvatar,
            reqComment.newsTitle,
            reqComment.object_url,
            reqComment.zoneId,
            reqComment.nContent
        ),object :ApiCallback<ResponseComment>(){
            override fun onFinish() {

            }

            override fun onSuccess(detailItem: ResponseComment?) {
                if (mvpView == null) return
                mvpView?.hideLoading()
                // Only a status held as a Double equal to 1.0 counts as added: status 1.0 passes
                // the content given to addComment to addCommentSuccess, while a null status, 0.0,
                // or a status of another type goes to addCommentFail with the server's message.
                if (detailItem?.status as? Double== 1.0){
                    mvpView?.addCommentSuccess(content)
                }else{
                    mvpView?.addCommentFail(detailItem?.message)
                }
            }

            override fun onFailure(msg: String?) {
                if (mvpView == null) return
                mvpView?.hideLoading()
                mvpView?.addCommentFail(msg)
            }

        })
    }

    override fun deleteComment(reqComment: REQComment) {
        // Unlike most requests here, this one does not check for an attached view first. A failure
        // is only logged, so the view is told of success alone and receives the response as given,
        // possibly null.
        addSubscription(commentService?.getDeleteComment(reqComment),object :ApiCallback<ResponseComment>(){
            override fun onFinish() {

            }

            override fun onSuccess(model: ResponseComment?) {
                mvpView?.deleteCommentSuccess(model)
            }

            override fun onFailure(msg: String?) {
                Log.e("commentdev", "onFailure: ")
            }

        })
    }

    override fun likeComment(reqComment: REQComment, pos: Int) {
        if (mvpView == null) return
        addSubscription(commentService?.setLikeComment(
            reqComment.siteName, reqComment.objectId, reqComment.objectType,
            reqComment.comment_id, reqComment.senderAvatar
        ), object : ApiCallback<ResponseComment>() {
            override fun onFinish() {

            }

            override fun onSuccess(detailItem: ResponseComment?) {
                if (mvpView == null) return
                mvpView?.setLikeCommentSuccess(pos)
            }

            override fun onFailure(msg: String?) {
                if (mvpView == null) return
                // Failure reuses the success callback with position -1, so the view tells the two
                // outcomes apart by that position.
                mvpView?.setLikeCommentSuccess(-1)
            }

        })
    }

    override fun registerNotify(registerNotify: RegisterNotify) {
        addSubscription(
            notifyService?.registerNotify(registerNotify),
            object : ApiCallback<BaseResult<ResponseRegister>>() {
            override fun onFinish() {

            }

            override fun onSuccess(model: BaseResult<ResponseRegister>?) {
                // A null body is reported as failure, the same as a network error.
                if (model != null) {
                    // A result without a secret id is ignored
                    if (model.result?.extension?.secretId != null) {
                        mvpView?.registerNotifySuccess(model)
                    }
                } else {
                    mvpView?.registerNotifyFail()
                }
            }

            override fun onFailure(msg: String) {
                mvpView?.registerNotifyFail()
            }

        })
    }

    override fun reqDetailNativeNews(postEntity: PostEntity) {
        if (mvpView == null) return
        // The whole Retrofit Response is passed on so the view can read the raw body; a null
        // response is dropped and a failure is only logged, so the view never gets a failure
        // callback.
        addSubscription(commentService?.getNewsDetailNative(postEntity), object : ApiCallback<Response<Any>>() {
            override fun onFinish() {

            }

            @Throws(JSONException::class)
            override fun onSuccess(model: Response<Any>?) {
                model?.let {
                    mvpView?.getNewsSuccess(model)
                }
            }

            override fun onFailure(msg: String) {
                LogUtils.e(msg)
            }

        })
    }
}
