package vcc.mobilenewsreader.mutilappnews.eventbus

/** The catfish ad changed state ("EXPAND" or another); the main tabs follow it. */
class EventUpdateBottom(val state: String)
