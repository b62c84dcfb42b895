/*
 * Presenter for the banner screen that adds no requests of its own. On construction it attaches
 * the given view, which may be null, through BasePresenter.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.banner

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter

class BannerPresenterImpl(bannerView: BannerManager.BannerFragmentView?) : BasePresenter<BannerManager.BannerFragmentView>(), BannerManager.BannerPresenterImpl {

    init {
        attachView(bannerView)
    }

}
