/*
 * Implements the main-screen presenter by turning each Presenter call into a Retrofit service
 * request registered through addSubscription, then routing the ApiCallback outcome to the attached
 * MainView. Three Retrofit instances each build one service: notifications, news config and user
 * info. A null body is treated like a network failure, so the view receives its failure callback
 * either way. Only getInfoOpenId drives the loading indicator, and updateStatusNoti discards every
 * outcome.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.main

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.ConfigNewsResponse
import vcc.mobilenewsreader.mutilappnews.model.login.LoginResponse
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.RegisterNotify
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.LoginService
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.service.model.NotifyService

class MainPresenterImpl(retrofit: Retrofit?, retrofitNews: Retrofit?
                        , mainView: MainManager.MainView? , retrofitInfoUser : Retrofit?) : BasePresenter<MainManager.MainView>(), MainManager.Presenter{
    /**
     * Each service is null when its Retrofit argument is null; the request expression then
     * evaluates to null before it reaches addSubscription.
     */
    private val notifyService: NotifyService? = retrofit?.create(NotifyService::class.java)

    private val newService : NewService? = retrofitNews?.create(NewService::class.java)

    private val loginService : LoginService? = retrofitInfoUser?.create(LoginService::class.java)


    /**
     * The view passed in is attached during construction, before any request can run.
     */
    init {
        attachView(mainView)
    }

    override fun getConfigNews(postEntity: PostEntity) {
        addSubscription(newService?.getConfigNews(postEntity), object : ApiCallback<ConfigNewsResponse?>() {
            override fun onFinish() {

            }

            override fun onFailure(msg: String) {
                mvpView?.getConfigFail()
            }

            override fun onSuccess(configNewsResponse: ConfigNewsResponse?) {
                // A null body reaches the view as getConfigFail, the same as a transport failure.
                if (configNewsResponse != null) {
                    mvpView?.getConfigSuccess(configNewsResponse)
                } else {
                    mvpView?.getConfigFail()
                }
            }
        })
    }

    override fun getInfoOpenId(accessToken : String) {
        // Loading is shown before the call; both onFailure and onSuccess hide it, while onFinish
        // does nothing.
        mvpView?.showLoading()
        // The token is sent as a bearer credential, for example "abc" becomes "Bearer abc".
        addSubscription(loginService?.getInfoUser("Bearer $accessToken"), object : ApiCallback<LoginResponse?>() {
            override fun onFinish() {

            }

            override fun onFailure(msg: String?) {
                mvpView?.hideLoading()
                mvpView?.getInfoOpenIdFail("Có lỗi xảy ra.")
            }

            override fun onSuccess(model: LoginResponse?) {
                mvpView?.hideLoading()
                // Success requires an explicit true flag; a false or null flag falls through to
                // the message handling below.
                if (model != null && model.success == true) {
                    mvpView?.getInfoOpenIdSuccess(model)
                } else {
                    // The server's message is passed on when it is non-empty; otherwise, and for a
                    // null body, the fixed Vietnamese fallback text is used.
                    if (model != null && !model.message.isNullOrEmpty()) {
                        mvpView?.getInfoOpenIdFail(model.message!!)
                    } else {
                        mvpView?.getInfoOpenIdFail("Có lỗi xảy ra.")
                    }
                }
            }
        })
    }

    override fun getNumberBadge() {
        addSubscription(notifyService?.requestNumberBadge(), object : ApiCallback<BaseResult<ResponseRegister>?>() {
            override fun onFinish() {

            }

            override fun onFailure(msg: String) {
                mvpView?.getNumberBadgeFail()
            }

            override fun onSuccess(model: BaseResult<ResponseRegister>?) {
                // The badge result is forwarded without checking any field inside BaseResult.
                if (model != null) {
                    mvpView?.getNumberBadgeSuccess(model)
                } else {
                    mvpView?.getNumberBadgeFail()
                }
            }
        })
    }

    override fun registerNotify(registerNotify: RegisterNotify) {
        addSubscription(notifyService?.registerNotify(registerNotify), object : ApiCallback<BaseResult<ResponseRegister>?>() {
            override fun onFinish() {
            }

            override fun onFailure(msg: String) {
                mvpView?.registerNotifyFail()
            }

            override fun onSuccess(model: BaseResult<ResponseRegister>?) {
                if (model != null) {
                    mvpView?.registerNotifySuccess(model)
                } else {
                    mvpView?.registerNotifyFail()
                }
            }
        })

    }

    /**
     * Fire-and-forget: all three callbacks are empty, so the view learns nothing about this
     * request.
     */
    override fun updateStatusNoti(type: Int) {
        addSubscription(notifyService?.changeStatusNoti(type), object : ApiCallback<BaseResult<ResponseRegister>?>() {
            override fun onFinish() {
            }

            override fun onFailure(msg: String) {
            }

            override fun onSuccess(model: BaseResult<ResponseRegister>?) {
            }
        })
    }

}
