package vcc.mobilenewsreader.mutilappnews.model.detailnews

import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.LastUpdated
import vcc.mobilenewsreader.mutilappnews.model.News

data class DetailNews(
    var LastUpdated : LastUpdated? = null,

    var News : News? = null,

    var DetailHotNews : List<Data>? = null,

    var DetailNewsPosition : List<Data>? = null,

    var LastestNews : List<News>? = null
)
