/*
 * Presenter that adds no methods of its own; its constructor only attaches the given view through
 * BasePresenter's attachView.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.infouser

import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter

class WebViewInfoUtilsPresenterImpl(retrofit: Retrofit?, webViewUtilsView: WebViewInfoUtilsManager.View?) :
    BasePresenter<WebViewInfoUtilsManager.View?>(), WebViewInfoUtilsManager.Presenter {

    init {
        attachView(webViewUtilsView)
    }
}
