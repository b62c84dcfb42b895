/*
 * Holds a width and height as nullable doubles.
 */
package vcc.mobilenewsreader.mutilappnews.model

/**
 * Both default to 0.0, but callers can still pass null.
 */
data class SizeAds(
    val width: Double? = 0.0,
    val height: Double? = 0.0,
)
