/*
 * Presenter for the discovery screen that takes the page address and rewrites a local copy of it.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.discovery

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter

class DiscoveryPresenterImpl : BasePresenter<DiscoveryManager.DiscoveryView>(), DiscoveryManager.DiscoveryPresenter {
    override fun getDiscovery(urlDemo: String) {

        var url: String = urlDemo

        when {
            url.startsWith("http://") -> {

            }
            url.startsWith("https://") -> {

            }
            else -> {

            }
        }

        // Removes every "app/" regardless of case, so a/app/b.htm becomes a/b.htm. The result
        // stays in the local url.
        url = url.replace("app/", "", true)

    }

}
