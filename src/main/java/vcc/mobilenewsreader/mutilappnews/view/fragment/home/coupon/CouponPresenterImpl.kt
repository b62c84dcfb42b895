/*
 * Fetches a coupon or a list of storages through a CouponService built from the given Retrofit
 * instance, and passes the outcome to the attached view. The constructor creates the service and
 * attaches the view before any request can run. Each request shows loading, then registers its
 * call with addSubscription and an ApiCallback. In the callback, success hides loading and calls
 * the success method only when status is true. Otherwise it reports the server message or a fixed
 * fallback. A transport failure hides loading and reports the fallback. Every view call first
 * checks mvpView for null, so a detached view receives nothing.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.request.DataCoupon
import vcc.mobilenewsreader.mutilappnews.model.request.DataListStorage
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.CouponService
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants

class CouponPresenterImpl(retrofitCoupon: Retrofit?, couponView: CouponManager.View?) : BasePresenter<CouponManager.View>(), CouponManager.Presenter {
    /**
     * Stays null when retrofitCoupon is null, because both requests reach it only through a safe
     * call.
     */
    private val couponService: CouponService?

    init {
        couponService = retrofitCoupon?.create(CouponService::class.java)
        attachView(couponView)
    }

    /**
     * Sends the client id constant, a literal token and the caller's user details. Only storage_id
     * and user_received_id are non-null.
     */
    override fun getCoupon(
        storage_id: Int,
        user_received_id: String,
        user_full_name: String?,
        user_email: String?,
        user_phone_number: String?,
        alias: String?
    ) {
        if (mvpView != null)
            mvpView!!.showLoading()
        addSubscription(couponService?.getCoupon(
            AppConstants.Coupon.CLIENT_ID, "YOUR_COUPON_TOKEN",
            storage_id,
            user_received_id,
            user_full_name,
            user_email,
            user_phone_number,
            alias
        ),object : ApiCallback<DataCoupon>() {
            override fun onSuccess(model: DataCoupon?) {
                if (mvpView != null)
                    mvpView!!.hideLoading()

                // Only a status of exactly true counts as success. Any other status goes to the
                // fail branch, even when a model is present.
                if (model != null && model.status == true) {
                    if (mvpView != null)
                        mvpView!!.getCouponSuccess(model)
                } else {
                    if (mvpView != null) {
                        // The server message is used only when it is non-empty, and a null error
                        // becomes code 0. For example, message "" with error 5 reports the
                        // fallback text with code 0, not 5.
                        if (model != null && model.message != null && model.message!!.isNotEmpty())
                            mvpView!!.getCouponFail(model.message!!, model.error ?: 0)
                        else
                            mvpView!!.getCouponFail("Có lỗi xảy ra.", 0)
                    }
                }
            }

            // Every transport failure gets the same fixed fallback text and code 0, whatever msg
            // holds.
            override fun onFailure(msg: String?) {
                if (mvpView != null) {
                        mvpView!!.hideLoading()
                        mvpView!!.getCouponFail("Có lỗi xảy ra.", 0)
                }
            }

            // Loading is already hidden in onSuccess and onFailure, so nothing is left to do here.
            override fun onFinish() {

            }

        })
    }

    /**
     * Follows the same flow as getCoupon for the storages of vid, but its fail callback takes only
     * a message and no error code.
     */
    override fun getListStorage(vid: Int) {
        if (mvpView != null)
            mvpView!!.showLoading()

        addSubscription(couponService?.getListStorage(AppConstants.Coupon.CLIENT_ID, "YOUR_COUPON_TOKEN", vid),
            object : ApiCallback<DataListStorage>() {
                override fun onSuccess(model: DataListStorage?) {
                    if (mvpView != null)
                        mvpView!!.hideLoading()

                    if (model != null && model.status == true) {
                        if (mvpView != null) {
                            mvpView!!.getListStorageSuccess(model)
                        }
                    } else {
                        if (mvpView != null) {
                            if (model != null && model.message != null && model.message!!.isNotEmpty())
                                mvpView!!.getListStorageFail(model.message!!)
                            else
                                mvpView!!.getListStorageFail("Có lỗi xảy ra.")
                        }
                    }
                }

                override fun onFailure(msg: String?) {
                    if (mvpView != null) {
                        mvpView!!.hideLoading()
                        mvpView!!.getListStorageFail("Có lỗi xảy ra.")
                    }
                }

                override fun onFinish() {

                }

            })
    }
}
