package vcc.mobilenewsreader.mutilappnews.eventbus

/** The screen orientation changed (Configuration.ORIENTATION_*). */
class ChangeViewScreen(val orientation: Int)
