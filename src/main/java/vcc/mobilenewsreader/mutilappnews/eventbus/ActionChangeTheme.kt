package vcc.mobilenewsreader.mutilappnews.eventbus

/** A reader setting changed: action is one of AppConstants.ThemeApp.ACTION_CHANGE_*, value its new value. */
class ActionChangeTheme(val action: Int, val value: Int)
