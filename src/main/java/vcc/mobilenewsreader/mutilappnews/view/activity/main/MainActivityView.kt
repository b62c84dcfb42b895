/*
 * View contract for the main screen, adding nothing to BaseView.
 */
package vcc.mobilenewsreader.mutilappnews.view.activity.main

import vcc.mobilenewsreader.mutilappnews.base.BaseView

interface MainActivityView : BaseView
