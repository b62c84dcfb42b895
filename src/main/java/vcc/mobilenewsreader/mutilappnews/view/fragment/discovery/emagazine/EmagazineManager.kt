/*
 * Contract between the e-magazine screen and its presenter. The presenter loads e-magazine or zone
 * news lists and checks whether a news item is paid, and the view gets one success and one fail
 * callback per kind of result.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity

interface EmagazineManager {

    interface EmagazinePresenter {
        fun getEmagazine(postEntity: PostEntity)
        fun getCheckPaidNews(accessToken:String,data: Data, position: Int)
        fun getListNewZone(postEntity: PostEntity?)

    }

    interface EmagazineView : BaseView {
        fun getEmagazineSuccess(newRespone: NewRespone)
        fun getEmagazineFail()
        /**
         * The data and position from the request are handed back unchanged, so the view can match
         * the result to the item that started the check.
         */
        fun getCheckPaidNewsSuccess(infoPaidNews: CheckPaidNews, data: Data, position: Int)
        fun getCheckPaidNewsFail(msg: String, data: Data, position: Int)
    }
}
