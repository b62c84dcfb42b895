/*
 * Defines the contract for the search screen. The presenter takes either a keyword and page or an
 * access token and a news item, and it answers through the matching success or fail method of the
 * View.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.search

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.RootSearchData
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews

interface SearchManager {
    interface View : BaseView {
        fun returnDataSearchSuccess(model: RootSearchData)
        fun returnDataSearchFail()
        /**
         * Both answers return the Data that was checked.
         */
        fun getCheckPaidNewsSuccess(infoPaidNews: CheckPaidNews, data: Data)
        fun getCheckPaidNewsFail(msg: String, data: Data)
    }

    interface Presenter {
        fun getDataSearch(keyword: String, page: Int)
        fun getCheckPaidNews(accessToken: String, data: Data)
    }
}
