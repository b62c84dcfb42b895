/*
 * Declares the contract for a comment screen. The Presenter side starts requests for comment
 * counts, comment pages, likes, adding, deleting, notification registration and native news
 * detail. The View side receives each result as a success or failure callback, and also declares
 * click and menu events raised by the screen itself.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld

import org.json.JSONException

import retrofit2.Response

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.comment.REQComment
import vcc.mobilenewsreader.mutilappnews.model.comment.ResponseComment
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.RegisterNotify
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity

interface CommentManagerTT {

    interface View : BaseView {
        fun getCountCommentSuccess(countComment: List<DataComment>)
        fun getListCommentSuccess(listData: List<DataComment>)
        fun getListCommentFail()
        fun onClickCommentLike(data: DataComment, pos: Int, isLike: Boolean)
        /**
         * The presenter in this package calls this with the liked row's position on success, and
         * with -1 when the like request fails.
         */
        fun setLikeCommentSuccess(pos: Int)
        fun addCommentSuccess(content: String?)
        fun addCommentFail(msg: String?)
        fun deleteCommentSuccess(data: ResponseComment?)
        fun onClickCommentReply(data: DataComment, pos: Int)
        fun hideComment(pos: Int)
        fun registerNotifySuccess(model: BaseResult<vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister>)
        fun registerNotifyFail()
        fun settingComment(data: DataComment, position: Int)
        /**
         * Declared as throwing JSONException so an implementation can parse the raw response body
         * and let a parse error reach its caller.
         */
        @Throws(JSONException::class)
        fun getNewsSuccess(response: Response<Any>)
        fun showDiaLogMenuComment(data: DataComment, pos: Int)

    }

    interface Presenter {
        /**
         * The implementation in this package queries with the fixed site "nld" plus the id, and
         * does not send type or siteName.
         */
        fun getCountComment(id: String, type: String, siteName: String)
        fun getListComment(reqComment: REQComment)
        fun likeComment(reqComment: REQComment, pos: Int)
        fun addComment(reqComment: REQComment, content: String)
        fun deleteComment(reqComment: REQComment)
        fun registerNotify(registerNotify: RegisterNotify)
        fun reqDetailNativeNews(postEntity: PostEntity)
    }
}
