package vcc.mobilenewsreader.mutilappnews.interface_event

/** Told when a snapping list starts scrolling, and when it has settled, on the item at position. */
interface OnScrollRecyclerview {
    fun onStartScroll(position: Int)
    fun onScrolled(position: Int)
}
