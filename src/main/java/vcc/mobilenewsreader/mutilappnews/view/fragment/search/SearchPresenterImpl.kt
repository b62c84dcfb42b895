/*
 * Runs the search screen's two requests: a paged keyword search on NewService and a paid-news
 * check on LoginService. Each request shows loading, hides it on either outcome, and reports to
 * the attached view through mvpView. A null body is reported the same way as a network failure.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.search

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.RootSearchData
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.LoginService
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils

class SearchPresenterImpl(retrofit: Retrofit?, menuView: SearchManager.View?, retrofitInfoUser: Retrofit?)
    : BasePresenter<SearchManager.View>(), SearchManager.Presenter {
    private val newService = retrofit?.create(NewService::class.java)
    private val loginService = retrofitInfoUser?.create(LoginService::class.java)

    init {
        attachView(menuView)
    }

    override fun getCheckPaidNews(accessToken: String, data: Data) {
        mvpView?.showLoading()
        // The token is sent with a "Bearer " prefix. A null newsId is passed on as null, because
        // toLong is only applied when the id is present.
        addSubscription(loginService?.checkPaidNews("Bearer $accessToken", data.newsId?.toLong()), object : ApiCallback<CheckPaidNews>() {
            override fun onSuccess(model: CheckPaidNews?) {
                mvpView?.hideLoading()
                if (model != null) {
                    mvpView?.getCheckPaidNewsSuccess(model, data)
                } else {
                    // A null body and a network failure both produce the same fixed message. The
                    // original data is sent back so the view knows which item failed.
                    mvpView?.getCheckPaidNewsFail("Có lỗi xảy ra.", data)
                }
            }

            override fun onFinish() {

            }

            override fun onFailure(msg: String?) {
                mvpView?.hideLoading()
                mvpView?.getCheckPaidNewsFail("Có lỗi xảy ra.", data)
            }
        })
    }

    override fun getDataSearch(keyword: String, page: Int) {
        // When CommonUtils.isNullOrEmpty rejects the keyword, nothing happens: there is no loading
        // indicator, no request and no callback to the view.
        if (!CommonUtils.isNullOrEmpty(keyword)) {
            mvpView?.showLoading()
            // The page is sent unchanged as pageIndex, and the page size is always 10, so page 3
            // asks for pageIndex 3 with 10 items.
            addSubscription(newService?.getDataSearch(PostEntity(
                    pageIndex = page,
                    pageSize = 10,
                    searchKey = keyword
            )), object : ApiCallback<RootSearchData>() {
                override fun onFinish() {

                }

                override fun onSuccess(model: RootSearchData?) {
                    mvpView?.hideLoading()
                    if (model != null) {
                        mvpView?.returnDataSearchSuccess(model)
                    } else {
                        mvpView?.returnDataSearchFail()
                    }
                }

                override fun onFailure(msg: String) {
                    mvpView?.hideLoading()
                    mvpView?.returnDataSearchFail()
                }

            })
        }


    }
}
