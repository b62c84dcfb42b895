/*
 * Declares the contract for the video list: the presenter starts a fetch from a PostEntity, and
 * the view gets either the raw response or a failure call.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video_new

import org.json.JSONException

import retrofit2.Response

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity

interface ListVideoManager {

    interface Presenter {
        fun getListVideo(postEntity: PostEntity)
    }

    interface View : BaseView {
        @Throws(JSONException::class)
        fun getListVideoSuccess(model: Response<Any>)

        fun getListVideoFail()
    }
}
