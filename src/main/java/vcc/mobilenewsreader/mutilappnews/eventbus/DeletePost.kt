package vcc.mobilenewsreader.mutilappnews.eventbus

/** Posted when an article is deleted; lists drop the item with this newsId. */
class DeletePost(val newsId: String?)
