package vcc.mobilenewsreader.mutilappnews.eventbus

/** Asks the screen on tab posTab (-1: none) to resume its video. */
class ResumePlayVideo(val posTab: Int)
