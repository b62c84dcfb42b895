/*
 * Declares the contract between the main screen and its presenter. Presenter methods start
 * requests for news config, user info from an access token, badge count, notification registration
 * and notification status. The first four each report back through a paired success or failure
 * MainView callback, while updateStatusNoti has no view callback.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.main

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.ConfigNewsResponse
import vcc.mobilenewsreader.mutilappnews.model.login.LoginResponse
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.RegisterNotify
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity

class MainManager {
    interface  MainView : BaseView {
        fun getConfigSuccess(configNewsResponse: ConfigNewsResponse)

        fun getConfigFail()

        fun getInfoOpenIdSuccess(userInfo: LoginResponse)

        /**
         * Receives a message to show the user, unlike the other failure callbacks, which carry
         * none.
         */
        fun getInfoOpenIdFail(message : String)

        fun getNumberBadgeSuccess(responseBadge: BaseResult<ResponseRegister>)

        fun getNumberBadgeFail()

        fun registerNotifySuccess(responseRegister: BaseResult<ResponseRegister>)

        fun registerNotifyFail()
    }

    interface  Presenter {
        fun getConfigNews(postEntity: PostEntity)

        fun getInfoOpenId(accessToken: String)

        fun getNumberBadge()

        fun registerNotify(registerNotify: RegisterNotify)

        fun updateStatusNoti(type : Int)
    }
}
