/*
 * Loads pages of notifications and marks notifications as read, through a NotifyService created
 * from the given Retrofit. The results go to the NotificationManager.View attached in the
 * constructor. Each method passes its request, with an ApiCallback, to addSubscription. Both
 * methods return without sending anything while no view is attached. A response that
 * CommonUtils.isNullOrEmpty judges empty is reported to the view as a failure.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.notify

import org.json.JSONObject

import retrofit2.Response
import retrofit2.Retrofit

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.DataObject
import vcc.mobilenewsreader.mutilappnews.model.notification.NotificationResponse
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.NotifyService
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils

class NotificationPresenterImpl(retrofitNotify: Retrofit?, notificationView: NotificationManager.View) :
    BasePresenter<NotificationManager.View>(), NotificationManager.Presenter {

    private val notifyService = retrofitNotify?.create(NotifyService::class.java)

    init {
        attachView(notificationView)
    }


    /**
     * afterCursor and limit are forwarded unchanged for paging. jsonObject is forwarded as given,
     * even when null.
     */
    override fun getListNotification(afterCursor: String?, limit: Int, jsonObject: JSONObject?) {
        if ((mvpView == null)) {
            return
        }
        addSubscription(
            notifyService?.requestNotiListMore(afterCursor, limit, jsonObject),
            object : ApiCallback<NotificationResponse>() {
                override fun onSuccess(modelApi: NotificationResponse?) {
                    if (!CommonUtils.isNullOrEmpty(modelApi)) {
                        // If the response is non-empty but result is null, neither
                        // returnListNotify nor returnListNotifyFail is called.
                        modelApi?.result?.let { mvpView?.returnListNotify(it) }
                    } else {
                        mvpView?.returnListNotifyFail()
                    }
                }

                override fun onFailure(msg: String) {
                    mvpView?.returnListNotifyFail()
                }

                override fun onFinish() {
                }

            })
    }

    /**
     * The service takes type first, so the argument order is swapped in the call below.
     */
    override fun requestMarkRead(body: Array<String>, type: String) {
        if ((mvpView == null)) {
            return
        }
        addSubscription(notifyService?.requestMarkRead(type, body),
            object : ApiCallback<Response<BaseResult<DataObject>>>() {
                override fun onSuccess(modelApi: Response<BaseResult<DataObject>>) {
                    if (!CommonUtils.isNullOrEmpty(modelApi)) {
                        // The whole Retrofit Response goes to the view, so any HTTP status check
                        // is left to the view.
                        mvpView?.requestMarkReadSuccess(modelApi)
                    } else {
                        mvpView?.requestMarkReadFail()
                    }
                }

                // The failure message is dropped; the view only learns that marking as read
                // failed.
                override fun onFailure(msg: String) {
                    mvpView?.requestMarkReadFail()
                }

                override fun onFinish() {
                }

            })

    }

}
