/*
 * Pairs a type code with an optional News item for one list row.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.converter

import vcc.mobilenewsreader.mutilappnews.model.News

data class ListVideoConverter(
        val type: Int,
        val data: News? = null
)
