/*
 * Declares the coupon contract: the presenter loads the coupon list by vid and claims a coupon for
 * a user, reporting each result back through the matching success or fail method on View.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.request.DataCoupon
import vcc.mobilenewsreader.mutilappnews.model.request.DataListStorage

interface CouponManager {
    interface View : BaseView {
        fun getCouponSuccess(coupon: DataCoupon)
        fun getCouponFail(message: String, error: Int)
        fun getListStorageSuccess(coupon: DataListStorage)
        fun getListStorageFail(message: String)
    }

    interface Presenter {

        fun getListStorage(vid: Int)

        fun getCoupon(storage_id: Int, user_received_id: String, user_full_name: String?,
            user_email: String?, user_phone_number: String?, alias: String?)
    }
}
