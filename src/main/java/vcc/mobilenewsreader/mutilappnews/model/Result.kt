package vcc.mobilenewsreader.mutilappnews.model

/** An entry of the config's "result" list. */
class Result
