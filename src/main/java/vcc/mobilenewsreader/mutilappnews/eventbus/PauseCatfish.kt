package vcc.mobilenewsreader.mutilappnews.eventbus

/** Asks screens to pause the catfish ad. */
class PauseCatfish
