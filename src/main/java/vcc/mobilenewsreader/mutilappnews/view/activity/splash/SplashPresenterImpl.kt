/*
 * Loads the remote config for the splash screen and reports the outcome back to SplashView. The
 * view is attached at construction. getConfig shows loading and subscribes to the config call
 * through BasePresenter.addSubscription. A null or error response and a failed call both go to
 * getConfigFail, while a good response goes to getConfigSuccess.
 */
package vcc.mobilenewsreader.mutilappnews.view.activity.splash

import retrofit2.Retrofit

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.ConfigService

class SplashPresenterImpl(retrofit: Retrofit?, splashView: SplashView?) :
  BasePresenter<SplashView>(),
  SplashPresenter {
  /**
   * Null when no Retrofit instance is given.
   */
  val configService: ConfigService? =
    retrofit?.create(
      ConfigService::class.java,
    )

  init {
    attachView(splashView)
  }

  override fun getConfig() {
    mvpView?.showLoading()
    addSubscription(
      configService?.config,
      object : ApiCallback<ConfigResponse?>() {
        override fun onSuccess(configResponse: ConfigResponse?) {
          if (configResponse == null || configResponse.hasError()) {
            mvpView?.hideLoading()
            mvpView?.getConfigFail()
          } else {
            // Success does not call hideLoading; only the failure paths do.
            mvpView?.getConfigSuccess(configResponse)
          }
        }

        override fun onFailure(msg: String?) {
          mvpView?.hideLoading()
          mvpView?.getConfigFail()
        }

        override fun onFinish() {
        }
      },
    )
  }
}
