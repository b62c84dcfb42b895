/*
 * Presenter contract for the main screen: its one call loads the app config.
 */
package vcc.mobilenewsreader.mutilappnews.view.activity.main

interface MainActivityPresenter {
    fun getConfig()
}
