/*
 * Presenter for the e-magazine screen that sends three kinds of request through two Retrofit-built
 * services and reports each result to the attached view. The view is attached in init, and each
 * request is registered with addSubscription together with an ApiCallback. The callback hides
 * loading and then calls the view's success method on a non-null body or its fail method on a null
 * body or a failure. Both list requests report through the same getEmagazineSuccess and
 * getEmagazineFail callbacks.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.discovery.emagazine

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewRespone
import vcc.mobilenewsreader.mutilappnews.model.home.CheckPaidNews
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.LoginService
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

/**
 * The view passed to the constructor is attached at once, so requests can reach it right after
 * construction.
 */
class EmagazinePresenterImpl(retrofit: Retrofit?, emagazineManager: EmagazineManager.EmagazineView, retrofitInfoUser: Retrofit?) : BasePresenter<EmagazineManager.EmagazineView>(), EmagazineManager.EmagazinePresenter {

    /**
     * If either Retrofit is null, its service is null, and the calls made with it pass null to
     * addSubscription.
     */
    private val newService: NewService? = retrofit?.create(NewService::class.java)
    private val loginService: LoginService? = retrofitInfoUser?.create(LoginService::class.java)


    init {
        attachView(emagazineManager)
    }

    override fun getCheckPaidNews(accessToken: String, data: Data, position: Int) {
        // Unlike the two list requests, this one does not return early when no view is attached.
        // It relies on safe calls instead.
        getMvpView()?.showLoading()
        // The token is sent with a "Bearer " prefix, and newsId is converted to Long, which gives
        // null when newsId is null.
        addSubscription(loginService?.checkPaidNews("Bearer ${accessToken}", data.newsId?.toLong()),
                object : ApiCallback<CheckPaidNews>() {
                    override fun onSuccess(model: CheckPaidNews?) {
                        getMvpView()?.hideLoading()
                        if (model != null) {
                            mvpView?.getCheckPaidNewsSuccess(model, data, position)
                        } else {
                            // The same fixed message is sent for a null body and for a failed
                            // request, so the view cannot tell the two apart.
                            mvpView?.getCheckPaidNewsFail("Có lỗi xảy ra.", data, position)

                        }
                    }

                    override fun onFailure(msg: String?) {
                        getMvpView()?.hideLoading()
                        mvpView?.getCheckPaidNewsFail("Có lỗi xảy ra.", data, position)

                    }

                    override fun onFinish() {

                    }

                })
    }

    override fun getEmagazine(postEntity: PostEntity) {
        if (mvpView == null) {
            return
        }
        mvpView?.showLoading()
        addSubscription(newService?.getEmagazine(postEntity), object : ApiCallback<NewRespone>() {
            override fun onSuccess(newRespone: NewRespone?) {
                // The view can detach while the request is in flight. Returning here also skips
                // hideLoading.
                if (mvpView == null) {
                    return
                }
                mvpView?.hideLoading()
                if (newRespone != null) {
                    mvpView?.getEmagazineSuccess(newRespone)
                } else {
                    mvpView?.getEmagazineFail()
                }
            }

            override fun onFailure(msg: String) {
                if (mvpView == null) {
                    return
                }
                mvpView?.hideLoading()
                mvpView?.getEmagazineFail()
            }

            override fun onFinish() {

            }
        })
    }

    override fun getListNewZone(postEntity: PostEntity?) {
        if (mvpView == null) {
            return
        }
        getMvpView()?.showLoading()
        // Zone results use the same success and fail callbacks as getEmagazine, so the view
        // handles both lists the same way.
        addSubscription(newService?.getZone(postEntity), object : ApiCallback<NewRespone>() {
            override fun onSuccess(model: NewRespone?) {
                getMvpView()?.hideLoading()
                model?.let {
                    getMvpView()?.getEmagazineSuccess(model)
                } ?: kotlin.run {
                    mvpView?.getEmagazineFail()
                }
            }

            override fun onFailure(msg: String) {
                getMvpView()?.hideLoading()
                // This is the only failure path here that logs the message.
                LogUtils.e(msg)
                getMvpView()?.getEmagazineFail()
            }

            override fun onFinish() {
            }

        })
    }


}
