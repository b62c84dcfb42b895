/*
 * Pairs a View with a Presenter. The View gets back the notification list or the mark-read result,
 * each with a success and a failure callback. The Presenter starts those two requests.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.notify

import org.json.JSONObject
import retrofit2.Response
import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.DataObject
import vcc.mobilenewsreader.mutilappnews.model.notification.ResultNotification

/**
 * Contract between NotificationFragment and its presenter: the list of notifications and marking
 * them read.
 */
interface NotificationManager {
    interface View : BaseView {
        fun returnListNotify(resultNotification: ResultNotification)
        fun returnListNotifyFail()
        fun requestMarkReadSuccess(response: Response<BaseResult<DataObject>>)
        fun requestMarkReadFail()
    }

    interface Presenter {
        /**
         * afterCursor and jsonObject are nullable, so the list can be asked for without a cursor
         * or a body.
         */
        fun getListNotification(afterCursor: String?, limit: Int, jsonObject: JSONObject?)
        fun requestMarkRead(body: Array<String>, type: String)
    }
}
