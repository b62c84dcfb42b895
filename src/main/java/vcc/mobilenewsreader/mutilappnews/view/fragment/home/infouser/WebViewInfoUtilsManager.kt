/*
 * Declares an empty Presenter contract and a View that only extends BaseView.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.infouser

import vcc.mobilenewsreader.mutilappnews.base.BaseView

interface WebViewInfoUtilsManager {

    interface Presenter

    interface View: BaseView
}
