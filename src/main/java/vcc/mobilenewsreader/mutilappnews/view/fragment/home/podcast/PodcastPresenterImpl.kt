/*
 * Attaches the given view as soon as the presenter is constructed, and adds no behaviour beyond
 * BasePresenter.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.podcast

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter

class PodcastPresenterImpl(podcastView: PodcastManager.PodcastFragmentView?) :
    BasePresenter<PodcastManager.PodcastFragmentView>(), PodcastManager.PodcastPresenterImpl {
    init {
        attachView(podcastView)
    }
}
