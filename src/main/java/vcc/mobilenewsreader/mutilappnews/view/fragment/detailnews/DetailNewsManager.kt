/*
 * Declares the contract between the detail-news screen and its presenter. DetailNativePresenter
 * lists the requests the screen can start, and DetailNativeView lists the success and failure
 * callbacks through which results come back. Most requests have a matching Success/Fail pair.
 * Context arguments such as url, type, news, viewHolder or the isGetType flag appear in both a
 * request and its callbacks, so an implementation can hand them back and the view can tie each
 * result to the item that asked.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.json.JSONException
import retrofit2.Response
import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.ads.video.ResponseVideoAds
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.model.detailnews.AudioResponse
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.DetailNews
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.detailnews.RelationByTag
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity

interface DetailNewsManager {
    interface DetailNativeView : BaseView {
        @Throws(JSONException::class)
        fun getNewsSuccess(model: Response<Any>)
        fun getNewsFail()
        fun getRelationNewsSuccess(
            model: RelationByTag,
            isChildListOfItem: Boolean
        )

        fun getRelationNewsOnItemSuccess(model: RelationByTag)
        fun getRelationNewsOnItemFail()
        fun getRelationNewsFail()

        fun getNewsRelationSuccess(newsRelation: NewsRelationData?, page: Int)

        fun getNewsRelationLv2Success(newsRelation: NewsRelationData?, isChildListOfItem: Boolean)
        fun returnDataFormatLink(
            jsonObject: JsonObject, url: String,
            type: Int,
            news: ChildNewsDetailNative?
        )

        fun returnDataFormatLinkFail(url: String, type: Int, news: ChildNewsDetailNative?)
        fun getAudioSuccess(audioResponse: AudioResponse)
        fun getAudioFail(error: String)
        fun getPageTagRelationSuccess(model: NewRespone, page: Int)
        fun getPageTagRelationFail()
        fun respondLikeCm(list: List<DataComment>, isRelation: Boolean)
        fun getAdsVideoSuccess(responseVideoAds: ResponseVideoAds, viewHolder: RecyclerView.ViewHolder)
        fun getAdsVideoFail(viewHolder: RecyclerView.ViewHolder)
        fun getTypeMagazineSuccess(typeMagazine: String)
        fun getTypeMagazineFail()
        fun getWebDetailNewsSuccess(detailNews: DetailNews, isGetType: Boolean)
        fun getWebDetailNewsFail()
    }

    interface DetailNativePresenter {
        fun getDetailNativeNews(postEntity: PostEntity)
        fun getNewsRelation(devideId: String, urlNews: String, page: Int, number: Int)
        fun getDetailRelation(devideId: String, urlNews: String, number: Int, isChild: Boolean, boxId: Int)
        fun reqNumberCm(id: String, isRelation: Boolean, siteName: String?)
        /**
         * url, type and news are the same arguments that returnDataFormatLink and
         * returnDataFormatLinkFail receive.
         */
        fun getLinkFormat(bodyFormat: JsonObject, url: String, type: Int, news: ChildNewsDetailNative?)
        fun getAudio(id: String)

        /**
         * The view holder passed here has the same type the ad callbacks take, so the result can
         * be bound to the row that asked for it.
         */
        fun getAdsVideo(stringMap: HashMap<String, String>, viewHolder: RecyclerView.ViewHolder)
        fun getTypeMagazine(postEntity: PostEntity)
        fun getWebDetailNews(postEntity: PostEntity,isGetType : Boolean)
    }
}
