/*
 * Splash screen contract: the presenter reports the loaded config, or a failure carrying no
 * detail.
 */
package vcc.mobilenewsreader.mutilappnews.view.activity.splash

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse

interface SplashView : BaseView {
    fun getConfigSuccess(configResponse: ConfigResponse)
    fun getConfigFail()
}
