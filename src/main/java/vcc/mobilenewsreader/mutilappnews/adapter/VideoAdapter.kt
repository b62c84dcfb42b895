package vcc.mobilenewsreader.mutilappnews.adapter

import vcc.mobilenewsreader.mutilappnews.model.video.VideoData

/**
 * Only its click listener is used: the web video holders report comment taps through it.
 */
class VideoAdapter {
    interface OnClickItemListener {
        fun onCLickComment(videoData: VideoData)
    }
}
