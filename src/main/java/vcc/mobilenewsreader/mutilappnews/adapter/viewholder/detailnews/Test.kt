/*
 * Holds a single access_token string as a data class.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews

data class Test(
        val access_token: String
)
