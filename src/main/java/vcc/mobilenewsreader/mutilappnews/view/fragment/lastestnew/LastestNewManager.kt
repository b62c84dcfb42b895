/*
 * Sets the contract between the latest-news screen and its presenter: the presenter exposes
 * request methods that take request parameters, and the view receives each outcome through a
 * success or failure callback. Most requests pair with their own success and fail methods, while
 * several requests share the TrendResponse payload type.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.MyCafeBizResponse
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationByTag
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.trend.TrendResponse

interface LastestNewManager {
    /**
     * Callbacks are invoked by the presenter after each request completes, and each extends the
     * loading-related behaviour inherited from BaseView.
     */
    interface View : BaseView {
        fun returnListTrendSuccess(trendResponse: TrendResponse)
        fun returnListNewSuccess(newRespone: NewRespone)
        fun returnListMyCafeBiz(response: MyCafeBizResponse)
        fun getListMyCafeBizFail()
        fun getListTagFail()
        fun getListThreadSuccess(threadResponse: TrendResponse)
        fun getListThreadFail()
        fun getListThreadFail(msg: String)
        fun getListTopicSuccess(trendResponse: TrendResponse)
        fun getListTopicFail()
        fun getListNewFail()
        fun getStreamRelationNewsFail ()
        fun getRelationNewsSuccess(model: RelationByTag)
        fun getRelationNewsFail ()
        /**
         * Receives the nullable relation payload together with the page number that was passed to
         * getStreamRelationNews.
         */
        fun getStreamRelationNewsSuccess(newsRelation : NewsRelationData?, page : Int)
    }

    interface Presenter {
        fun getListLastestNew(postEntity: PostEntity?)
        fun getHotNews(postEntity: PostEntity?)
        fun getListMyCafeBiz(postEntity: PostEntity)
        fun getListTag(postEntity: PostEntity?)
        fun getListThread(postEntity: PostEntity?)
        fun getListTopic(postEntity: PostEntity?)
        fun getRelationNews(postEntity: PostEntity)
        /**
         * number is forwarded to the relation service, while page is handed back to the view with
         * the result.
         */
        fun getStreamRelationNews(devideId : String, newId : String, page : Int, number : Int)
    }
}
