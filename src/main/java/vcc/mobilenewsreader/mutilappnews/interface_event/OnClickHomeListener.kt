/*
 * Callback contract for the home screen. It extends OnClickItemTrend and OnClickItemLatestNew, so
 * implementers must also provide their methods. It covers podcasts, categories, videos, ads,
 * dropdowns and zone banners.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.home.InfoZone
import vcc.mobilenewsreader.mutilappnews.model.video.VideoData

interface OnClickHomeListener : OnClickItemTrend, OnClickItemLatestNew {
    fun onClickPodcast(data: Data, position: Int)
    fun onClickViewAllPodcast(urlPodCast: String?, position: Int)
    /**
     * data is nullable here, unlike the other item clicks.
     */
    fun onClickItemCategoty(data: Data?, position: Int)
    fun onClickItemNativeOther(data: Data, position: Int, type: Int)
    fun onClickItemVideo(video: VideoData?, position: Int)
    fun onClickItemMyCafeBiz(tagName: String)
    fun onClickItemGame(data: Data)
    /**
     * Takes a numeric video id, unlike the detail screen's onClickFullVideo, which takes the item
     * itself.
     */
    fun onClickFullVideo(videoId: Long, position: Int)
    fun onClickAds(linkAds: String)
    fun onLoadAdsVideoHome(adsVideo: String?, url: String?, tagAds: String?)
    fun onClickItemDropwdown(data: Data, position: Int)
    fun onClickToYoutube()
    fun onClickNewsNld()
    fun onClickOpenZonePaidNews(infoZone: InfoZone)
    fun onClickBannerNLD(linkClickBanner: String?)
}
