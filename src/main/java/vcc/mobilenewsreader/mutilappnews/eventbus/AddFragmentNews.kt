package vcc.mobilenewsreader.mutilappnews.eventbus

import vcc.mobilenewsreader.mutilappnews.model.NewsRelation

/** Asks the news pager to add the related news at position. */
class AddFragmentNews(val data: NewsRelation, val position: Int)
