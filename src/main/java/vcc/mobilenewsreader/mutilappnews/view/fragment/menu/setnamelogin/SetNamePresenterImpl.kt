/*
 * Sends a user's new full name to the server through a UserService built from the given Retrofit,
 * and reports the outcome to the view attached in the constructor. updateNameVietId shows loading,
 * then passes the request and an ApiCallback to addSubscription. The callback routes a non-null
 * response to setNameSuccess and a null one to setNameFail.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu.setnamelogin

import retrofit2.Retrofit

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.UserResponse
import vcc.mobilenewsreader.mutilappnews.service.model.UserService

class SetNamePresenterImpl(retrofitSetName: Retrofit?, setNameView: SetNameManager.View?) : BasePresenter<SetNameManager.View>(), SetNameManager.Presenter {

    /**
     * Null when no Retrofit is given, so setNameUser is never reached and addSubscription receives
     * null.
     */
    private val userService = retrofitSetName?.create(UserService::class.java)

    init {
        attachView(setNameView)
    }

    override fun updateNameVietId(accessToken: String, timestamp: String, fullname: String, userid: String, checksum: String, app_id: String) {
        mvpView?.showLoading()
        addSubscription(userService?.setNameUser(accessToken, timestamp, fullname, userid, checksum, app_id), object : ApiCallback<UserResponse>() {
            override fun onSuccess(model: UserResponse?) {
                mvpView?.hideLoading()
                if (model != null) {
                    // The view gets the fullname argument that was sent, not a name read back from
                    // the response.
                    mvpView?.setNameSuccess(model, fullname)
                } else {
                    mvpView?.setNameFail()
                }
            }

            override fun onFailure(msg: String?) {
               // A null message triggers no view callback.
               msg?.let {
                    mvpView?.setNameFail()
                }
            }

            override fun onFinish() {
            }

        })
    }

}
