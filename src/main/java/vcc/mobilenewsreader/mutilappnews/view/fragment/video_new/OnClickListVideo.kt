/*
 * Callbacks that the list rows use to report item taps, share taps and finished playback to the
 * screen.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video_new

import vcc.mobilenewsreader.mutilappnews.model.News

interface OnClickListVideo {
    fun onFinishVideo(position: Int)
    fun onClickItemNormalVideo(news: News?)
    fun onClickShare(packageName: String, data: News?)
}
