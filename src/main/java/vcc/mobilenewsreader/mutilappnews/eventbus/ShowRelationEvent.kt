package vcc.mobilenewsreader.mutilappnews.eventbus

/** Asks list screens to show the related news of the clicked item. */
class ShowRelationEvent
