package vcc.mobilenewsreader.mutilappnews.view.fragment.video

import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.News
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData

/** A video as a row of the news lists (LatestNewAdapter binds only rows with a zone). */
fun VideoData.toData() = Data(
    newsId = id?.toString(), title = name, sapo = description, avatar = avatar, url = url,
    zoneId = zoneId ?: 0, zoneName = zoneName, urlShare = urlShare, distributionDate = distributionDate
)

/** A video as a row of the video player list (ListVideoAdapter). */
fun VideoData.toNews() = News(
    newsId = id?.toString(), title = name, sapo = description, avatar = avatar, url = url, zoneName = zoneName,
    source = source, urlShare = urlShare, fileName = fileName, htmlCode = htmlCode
)
