/*
 * Declares empty view and presenter contracts for the banner screen; the view inherits only
 * BaseView.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.banner

import vcc.mobilenewsreader.mutilappnews.base.BaseView

interface BannerManager {
    interface BannerFragmentView: BaseView {

    }

    interface BannerPresenterImpl {

    }
}
