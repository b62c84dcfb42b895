/*
 * Contract between the menu screen's view and its presenter. Each presenter method starts one
 * request: categories, user info from an access token, a coupon log, notification registration, or
 * notification logout. The view gets one success or failure callback per request, except logout,
 * which has no view callback.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.login.LoginResponse
import vcc.mobilenewsreader.mutilappnews.model.menu.Category
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.RegisterNotify
import vcc.mobilenewsreader.mutilappnews.model.notification.RequestClearNotifi
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister
import vcc.mobilenewsreader.mutilappnews.model.request.DataCoupon
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity

interface MenuManager {
    interface View : BaseView {
        /**
         * The list may be null, because the presenter passes the response's categoriesBox through
         * without checking it.
         */
        fun getListCategories(list: List<Category>?)

        fun getListCategoriesFail()

        fun getInfoOpenIdSuccess(userInfo : LoginResponse)

        fun getInfoOpenIdFail(message : String)

        fun getLogUserCpSuccess(coupon : DataCoupon)

        /**
         * The code is the response's error value, or 0 when there is none or the request failed.
         */
        fun getLogUserCpFail(message: String, code : Int)

        fun registerNotifySuccess(responseRegister: BaseResult<ResponseRegister>)

        fun registerNotifyFail()
    }

    interface Presenter {
        fun getCategories(postEntity: PostEntity)

        fun getInfoOpenId(accessToken : String)

        fun getLogUserCp(user_received_id : String)

        fun registerNotify(registerNotify: RegisterNotify)

        fun requestNotiLogOut(requestClearNotifi: RequestClearNotifi)
    }
}
