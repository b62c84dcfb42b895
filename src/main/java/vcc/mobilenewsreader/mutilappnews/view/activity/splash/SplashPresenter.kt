/*
 * Presenter contract for the splash screen, whose one call requests the config.
 */
package vcc.mobilenewsreader.mutilappnews.view.activity.splash

interface SplashPresenter {
    fun getConfig()
}
