/*
 * Set-name contract: the presenter takes the six fields of one update, and the view hears back
 * through setNameFail, or through setNameSuccess carrying the UserResponse and the submitted name.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu.setnamelogin

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.service.model.UserResponse

interface SetNameManager {
    interface View: BaseView{
        fun setNameFail()
        fun setNameSuccess(userResponse: UserResponse, name: String)
    }

    interface Presenter{
        fun updateNameVietId(
            accessToken: String,
            timestamp: String,
            fullname: String,
            userid: String,
            checksum: String,
            app_id: String
        )
    }
}
