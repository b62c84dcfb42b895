/*
 * Fetches the video list through the network service and reports the result back to the attached
 * view. The constructor builds the service from the given Retrofit and attaches the view, so
 * getListVideo can be called as soon as the object exists. Each request shows loading first, and
 * both callback paths hide it before they report success or failure.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video_new

import org.json.JSONException

import retrofit2.Response
import retrofit2.Retrofit

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.NewService
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

class ListVideoPresenterImpl(retrofit: Retrofit?, listVideoView: ListVideoManager.View) :
    BasePresenter<ListVideoManager.View>(),
    ListVideoManager.Presenter {
    /**
     * Null when no Retrofit is passed; getListVideo then hands a null observable to
     * addSubscription.
     */
    private val newService: NewService? = retrofit?.create(NewService::class.java)

    init {
        attachView(listVideoView)
    }

    override fun getListVideo(postEntity: PostEntity) {
        // Without an attached view nothing starts, so no loading indicator or request is left
        // hanging.
        if (mvpView == null) return
        mvpView?.showLoading()
        addSubscription(newService?.getNewsDetailNative(postEntity), object: ApiCallback<Response<Any>>() {
            @Throws(JSONException::class)
            override fun onSuccess(model: Response<Any>?) {
                mvpView?.hideLoading()
                // A null response is reported the same way as a failed request.
                if (model != null) {
                    mvpView?.getListVideoSuccess(model)
                } else {
                    mvpView?.getListVideoFail()
                }
            }

            override fun onFailure(msg: String) {
                mvpView?.hideLoading()
                LogUtils.e(msg)
                mvpView?.getListVideoFail()
            }

            override fun onFinish() {
            }
        })
    }
}
