/*
 * Defines the contract between the zone screen and its presenter. The presenter starts the network
 * requests, and the view gets each outcome through a matching success or fail callback. Extra
 * arguments such as the item position, the side flag or the page come back unchanged in the
 * success callback, so the view knows which item or page a response belongs to.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.ChildZoneRespone
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.ItemChildZone
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.car.ListCar
import vcc.mobilenewsreader.mutilappnews.model.detailnews.NewsRelationData
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity

interface ZoneManager {
    interface Presenter {
        fun getListNewZone(postEntity: PostEntity?)

        fun getListChildZoneCategory(postEntity: PostEntity?)

        fun getListCar(postEntity: PostEntity?)

        /**
         * position and isLeft default to null and are echoed back in getCheckPaidNewsSuccess; data
         * is returned on both success and failure.
         */
        fun getCheckPaidNews(
            accessToken: String,
            data: Data,
            position: Int? = null,
            isLeft: Boolean? = null
        )

        fun getStreamRelationNews(
            devideId: String,
            urlNews: String,
            page: Int,
            number: Int
        )
    }

    interface View : BaseView {
        fun returnListNewZone(newRespone: NewRespone)
        fun onclickitemZone( latestNew: Data, position: Int, isLeft: Boolean)
        fun onclickCateHeaderInZone( itemChildZone: ItemChildZone)
        fun getListNewZoneFail()

        fun getChildZoneCategorySuccess(childZoneRespone: ChildZoneRespone)

        fun getChildZoneCategoryFail()

        fun getListCarSuccess(listCar: ListCar?)

        fun getListCarFail()
        fun getCheckPaidNewsSuccess(
            infoPaidNews: CheckPaidNews,
            data: Data,
            position: Int?,
            isLeft: Boolean?
        )
        fun getCheckPaidNewsFail(msg: String, data: Data)

        /**
         * page is the value the caller passed to getStreamRelationNews, not a value read from the
         * response.
         */
        fun getStreamRelationNewsSuccess(newsRelation: NewsRelationData?, page: Int)

    }
}
