package vcc.mobilenewsreader.mutilappnews.model.home

/**
 * Name defaults to an empty string and Id to 0. Both may still be null.
 */
data class InfoZone(val Name: String? = "",
                    val Id: Int? = 0)
