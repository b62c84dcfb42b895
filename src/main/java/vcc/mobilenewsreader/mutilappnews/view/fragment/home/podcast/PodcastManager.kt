/*
 * Declares empty marker contracts for the podcast presenter and podcast view.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.podcast

import vcc.mobilenewsreader.mutilappnews.base.BaseView

interface PodcastManager {
    interface PodcastPresenterImpl

    interface PodcastFragmentView : BaseView
}
