/*
 * Presenter that runs the menu screen's network calls and sends each outcome to the attached view.
 * Each of four nullable Retrofit instances produces its own service, and a null instance leaves
 * that service null. Every public method gives addSubscription a service call and an ApiCallback.
 * That callback's onSuccess picks exactly one success or failure method on the view. The view is
 * attached during construction, and every callback reaches it through nullable mvpView, so nothing
 * happens when no view is present.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.login.LoginResponse
import vcc.mobilenewsreader.mutilappnews.model.menu.CategoriesBoxResponse
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.RegisterNotify
import vcc.mobilenewsreader.mutilappnews.model.notification.RequestClearNotifi
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister
import vcc.mobilenewsreader.mutilappnews.model.request.DataCoupon
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.CouponService
import vcc.mobilenewsreader.mutilappnews.service.model.LoginService
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.service.model.NotifyService
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants

class MenuPresenterImpl(
    retrofitNotify: Retrofit?,
    retrofitNew: Retrofit?,
    retrofitCoupon: Retrofit?,
    retrofitInfoUser: Retrofit?,
    menuView: MenuManager.View?
) :
    BasePresenter<MenuManager.View?>(),
    MenuManager.Presenter {
    /**
     * Each service is created once per presenter. When its Retrofit is null, the service is null,
     * and the call handed to addSubscription is then null too.
     */
    private val menuService: NewService? = retrofitNew?.create(
        NewService::class.java
    )

    private val notifyService: NotifyService? = retrofitNotify?.create(
        NotifyService::class.java
    )

    private val couponService: CouponService? = retrofitCoupon?.create(
        CouponService::class.java
    )

    private val loginService: LoginService? = retrofitInfoUser?.create(
        LoginService::class.java
    )

    /**
     * Attaching here, before any request can start, is what lets the callbacks below reach the
     * view through mvpView.
     */
    init {
        attachView(menuView)
    }

    override fun getCategories(postEntity: PostEntity) {
        mvpView?.showLoading()
        addSubscription(
            menuService?.getCategories(postEntity),
            object : ApiCallback<CategoriesBoxResponse?>() {
                override fun onSuccess(model: CategoriesBoxResponse?) {
                    mvpView?.hideLoading()
                    // Any non-null body counts as success, even when categoriesBox is null; in
                    // that case the view receives a null list.
                    if (model != null) {
                        mvpView?.getListCategories(model.categoriesBox)
                    } else {
                        mvpView?.getListCategoriesFail()
                    }
                }

                override fun onFailure(msg: String) {
                    mvpView?.getListCategoriesFail()
                }

                override fun onFinish() {
                }
            })
    }

    override fun getInfoOpenId(accessToken : String) {
        mvpView?.showLoading()
        // The token is sent with a Bearer prefix, so a token abc is sent as Bearer abc.
        addSubscription(
            loginService?.getInfoUser("Bearer $accessToken"),
            object : ApiCallback<LoginResponse>() {
                override fun onSuccess(model: LoginResponse?) {
                    mvpView?.hideLoading()
                    // success must be exactly true; a false or null flag falls through to the
                    // failure branch.
                    if (model != null && model.success == true) {
                        mvpView?.getInfoOpenIdSuccess(model)
                    } else {
                        // The server's message is forwarded only when it is present and non-empty.
                        // Otherwise the view gets the same fixed generic message used for
                        // transport failures.
                        if (model != null && model.message != null && model.message?.isNotEmpty() == true) {
                            mvpView?.getInfoOpenIdFail(model.message!!)
                        } else {
                            mvpView?.getInfoOpenIdFail("Có lỗi xảy ra.")
                        }
                    }
                }

                override fun onFailure(msg: String?) {
                    // The msg argument is dropped, so every transport-level failure shows the
                    // fixed generic message.
                    mvpView?.getInfoOpenIdFail("Có lỗi xảy ra.")
                }

                override fun onFinish() {

                }

            })

    }

    override fun getLogUserCp(user_received_id: String) {
        mvpView?.showLoading()
        // user_received_id is the only argument that comes from the caller; the others are fixed
        // values.
        addSubscription(
            couponService?.getLogUserCp(
                AppConstants.Coupon.CLIENT_ID,
                "YOUR_COUPON_ACCESS_TOKEN",
                user_received_id,
                "YOUR_APP_ID"
            ),
            object : ApiCallback<DataCoupon>() {
                override fun onSuccess(model: DataCoupon?) {
                    mvpView?.hideLoading()
                    // As with login, status must be exactly true to count as success.
                    if (model != null && model.status == true) {
                        mvpView?.getLogUserCpSuccess(model)
                    } else {
                        if (model != null && model.message != null && model.message?.isNotEmpty() == true) {
                            // A missing error value becomes 0, the same code sent on generic
                            // failures, so the view cannot tell a missing code from an explicit 0.
                            mvpView?.getLogUserCpFail(model.message!!, model.error ?: 0)
                        } else {
                            mvpView?.getLogUserCpFail("Có lỗi xảy ra.", 0)
                        }
                    }
                }

                override fun onFailure(msg: String?) {
                    mvpView?.getLogUserCpFail("Có lỗi xảy ra.", 0)
                }

                override fun onFinish() {
                }
            })
    }

    /**
     * Unlike the three requests above, registration shows no loading indicator.
     */
    override fun registerNotify(registerNotify: RegisterNotify) {
        addSubscription(notifyService?.registerNotify(registerNotify), object :
            ApiCallback<BaseResult<ResponseRegister>>() {
            override fun onSuccess(baseResultResponseRegisterResponse: BaseResult<ResponseRegister>?) {
                // A null body is treated like a response without a secret id.
                if (baseResultResponseRegisterResponse != null) {
                    // Success is reported only once a secret id has been issued.
                    if (baseResultResponseRegisterResponse.result?.extension != null && baseResultResponseRegisterResponse.result?.extension?.secretId != null
                    ) {
                        mvpView?.registerNotifySuccess(baseResultResponseRegisterResponse)
                    } else {
                        mvpView?.registerNotifyFail()
                    }
                } else {
                    mvpView?.registerNotifyFail()
                }
            }

            override fun onFailure(msg: String) {
                mvpView?.registerNotifyFail()
            }

            override fun onFinish() {
            }
        })
    }

    /**
     * Only the request is sent. There is no loading state, and success, failure and finish are all
     * ignored, so the view never learns the outcome.
     */
    override fun requestNotiLogOut(requestClearNotifi: RequestClearNotifi) {
        addSubscription(
            notifyService?.requestNotiLogOut(requestClearNotifi),
            object : ApiCallback<Any?>() {
                override fun onSuccess(model: Any?) {
                }

                override fun onFailure(msg: String?) {
                }

                override fun onFinish() {
                }
            }
        )
    }

}
