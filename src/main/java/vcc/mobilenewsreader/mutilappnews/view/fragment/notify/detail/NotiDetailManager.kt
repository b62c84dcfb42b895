/*
 * Defines the contract between the notification detail screen and its presenter. Each presenter
 * request (related news, breaking news, link formatting, like and comment counts, mark as read) is
 * answered through a matching success or failure callback on the view.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail

import com.google.gson.JsonObject
import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationByTag
import vcc.mobilenewsreader.mutilappnews.model.notification.BreakingModel
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity

interface NotiDetailManager {
    interface View : BaseView {
        fun getNewsRelationSuccess(newsRelation: NewsRelationData?)
        fun getRelationNewsSuccess(model: RelationByTag)
        fun getRelationNewsFail()
        fun getBreakingNewsSuccess(news: BreakingModel)
        fun getBreakingNewsFail()
        /**
         * Both the success and the failure callback get back the url and type passed to
         * getLinkFormat, so the view can tell which link request the answer belongs to.
         */
        fun returnDataFormatLink(jsonObject: JsonObject, url: String, type: Int)
        fun returnDataFormatLinkFail(url: String, type: Int)
        fun respondLikeCm(list: List<DataComment>)
        fun requestMarkReadSuccess()
    }

    interface Presenter {
        fun getNewsRelation(devideId: String, urlNews: String, number: Int)
        fun getBreakingNews(postEntity: PostEntity)
        fun getLinkFormat(bodyFormat: JsonObject, url: String, type: Int)
        fun reqCountLikeCm(id: String)
        fun requestMarkRead(body: Array<String>,positionClick:String)
    }
}
