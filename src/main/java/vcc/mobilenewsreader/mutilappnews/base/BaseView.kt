package vcc.mobilenewsreader.mutilappnews.base

/**
 * What every MVP view offers its presenter: a loading state shown while a request runs.
 */
interface BaseView {
    fun showLoading()
    fun hideLoading()
}
