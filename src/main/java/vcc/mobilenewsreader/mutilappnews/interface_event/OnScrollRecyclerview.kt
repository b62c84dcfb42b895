package vcc.mobilenewsreader.mutilappnews.interface_event

/** Told when a snapping list starts scrolling to the item at position. */
interface OnScrollRecyclerview {
    fun onStartScroll(position: Int)
}
