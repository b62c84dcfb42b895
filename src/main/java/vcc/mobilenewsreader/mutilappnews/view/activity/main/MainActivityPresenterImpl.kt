/*
 * Fetches the remote config for the main screen through a ConfigService built from the given
 * Retrofit instance. The view is attached at construction. getConfig shows loading and hands the
 * config call and its callback to BasePresenter.addSubscription. Every outcome ends in
 * hideLoading, and the response itself is not passed on to the view.
 */
package vcc.mobilenewsreader.mutilappnews.view.activity.main

import retrofit2.Retrofit

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.ConfigService

class MainActivityPresenterImpl(retrofit: Retrofit, mainActivityView: MainActivityView?) :
  BasePresenter<MainActivityView>(),
  MainActivityPresenter {
  private val configService: ConfigService =
    retrofit.create(
      ConfigService::class.java,
    )

  init {
    attachView(mainActivityView)
  }

  override fun getConfig() {
    // With no attached view the method returns before any request is made.
    if (mvpView == null) return
    mvpView!!.showLoading()
    addSubscription(
      configService.config,
      object : ApiCallback<ConfigResponse?>() {
        override fun onSuccess(configResponse: ConfigResponse?) {
          // The view can be detached by the time the call returns, so each callback checks it
          // again.
          if (mvpView == null) return
          if (configResponse == null || configResponse.hasError()) {
            mvpView!!.hideLoading()
          } else {
            mvpView!!.hideLoading()
          }
        }

        override fun onFailure(msg: String?) {
          if (mvpView == null) return
          mvpView!!.hideLoading()
        }

        override fun onFinish() {
        }
      },
    )
  }
}
