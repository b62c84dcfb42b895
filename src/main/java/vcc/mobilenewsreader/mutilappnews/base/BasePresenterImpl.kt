package vcc.mobilenewsreader.mutilappnews.base

/**
 * A presenter the app component can inject; it has nothing to inject yet.
 */
open class BasePresenterImpl
