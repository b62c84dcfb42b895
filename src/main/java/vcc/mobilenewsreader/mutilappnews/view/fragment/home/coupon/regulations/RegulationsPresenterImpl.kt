/*
 * Attaches the given view during construction. getRegulation has an empty body, so it never calls
 * the view's callbacks.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon.regulations

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter

class RegulationsPresenterImpl(regulationsView: RegulationsManager.View?) :
    BasePresenter<RegulationsManager.View>(), RegulationsManager.Presenter {
    init {
        attachView(regulationsView)
    }

    override fun getRegulation() {

    }
}
