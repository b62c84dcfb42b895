/*
 * Contract between the discovery screen and its presenter: a page address goes in, and success or
 * fail comes back without data.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.discovery

import vcc.mobilenewsreader.mutilappnews.base.BaseView

interface DiscoveryManager {

    interface DiscoveryPresenter {

        fun getDiscovery(urlDemo: String)

    }

    interface DiscoveryView : BaseView {
        fun getDiscoverySuccess()
        fun getDiscoveryFail()
    }
}
