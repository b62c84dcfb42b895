/*
 * Declares the contract between the home screen and its presenter. HomePresenter holds the
 * requests the screen can start, each taking parameters such as a PostEntity, a header map or ids.
 * HomeView holds the callbacks through which the results come back. Most requests pair with a
 * Success and a Fail callback, so a view implementing HomeView must handle both outcomes. HomeView
 * extends BaseView, so any view given to a presenter also carries that base contract.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home

import java.util.ArrayList
import java.util.HashMap

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.ChildZoneRespone
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewestPost
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.car.ListCar
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationByTag
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.home.HomeItem
import vcc.mobilenewsreader.mutilappnews.model.home.LastestNewsResponse
import vcc.mobilenewsreader.mutilappnews.model.lastestnews.LastestNewsDe
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.model.video_analysis.VideoAnalysis
import vcc.mobilenewsreader.mutilappnews.model.views.DataTotalViews

interface HomeManager {
    interface HomeView : BaseView {
        fun getListHomeSuccess(item: HomeItem)
        fun getListHomeFail()

        fun getLastestNewsTotalSuccess(model: LastestNewsResponse?)
        fun getLastestNewsTotalFail()
        /**
         * Unlike most results here, this one has no matching Fail callback, and its data may be
         * null.
         */
        fun getLastestNewsDeSuccess(data: LastestNewsDe?)
        fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds)
        fun getAdsVideoFail()
        fun getChildZoneCategorySuccess(childZoneRespone: ChildZoneRespone)
        fun getChildZoneCategoryFail()
        /**
         * The Data passed into getCheckPaidNews comes back on both success and failure, which lets
         * the view match the result to the item it asked about.
         */
        fun getCheckPaidNewsSuccess(infoPaidNews: CheckPaidNews, data : Data)
        fun getCheckPaidNewsFail(msg: String, data : Data)
        fun getListCarSuccess(listCar: ListCar?)
        fun getListCarFail()
        fun getNewestListSuccess(newestPost: NewestPost)
        fun getNewestListFail()
        fun getRelationNewsSuccess(model: RelationByTag)
        fun getRelationNewsFail()
        fun getStreamRelationNewsSuccess(newsRelation: NewsRelationData?)
        fun getTotalViewsSuccess(views: ArrayList<DataTotalViews>)
        fun getVideoAnalysisSuccess(views: ArrayList<VideoAnalysis>)
    }

    interface HomePresenter {
        fun getListHome(postEntity: PostEntity?)
        fun getAdsVideo(stringMap: HashMap<String, String>)
        fun getLastestNewsTotal(postEntity: PostEntity?)
        fun getLastestNewsDe(postEntity: PostEntity?)
        fun getListChildZoneCategory(postEntity: PostEntity?)
        fun getCheckPaidNews(accessToken : String, data : Data)
        fun getListCar(postEntity: PostEntity?)
        fun getStreamRelationNews(devideId: String, urlNews: String, number: Int)
        fun getTotalViews(newsIds: String, code: String, include24h: Boolean)
        fun getVideoAnalysis(keys: String)
    }
}
