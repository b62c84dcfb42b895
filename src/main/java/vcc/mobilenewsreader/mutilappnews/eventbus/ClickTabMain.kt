package vcc.mobilenewsreader.mutilappnews.eventbus

/** The main tab at posTab was clicked again. */
class ClickTabMain(val posTab: Int)
