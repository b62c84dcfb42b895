/*
 * Callback contract for a native detail screen, extending OnClickItemTrend, so implementers must
 * also provide that interface's methods. It covers sharing, comments, ads, related news, audio,
 * full-screen images and video, and link handling. The share methods take a nullable item, so
 * implementers must handle null.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

import com.vcc.playerexts.LogEvent
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgarr
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgobject
import vcc.mobilenewsreader.mutilappnews.ui.transformationlayout.TransformationLayout

interface OnClickDetailNative : OnClickItemTrend {
    fun onLogEventListener(logEvent: LogEvent?)
    fun onClickRelationTagOnItem(data: Data, position: Int, onLoading: OnLoadRelationNews)
    fun playAudio()
    fun pauseAdsAudio()
    fun onClickFullImageWebView(list: List<Imgarr>)
    fun onCLickShareZaLo(news: ChildNewsDetailNative?)
    fun onCLickShareFB(news: ChildNewsDetailNative?)
    fun onCLickShareMail(news: ChildNewsDetailNative?)
    fun onCLickShareMessage(news: ChildNewsDetailNative?)
    fun onCLickComment(url: String)
    fun onClickAdsDetail(linkAds: String)
    /**
     * boxId, position and algid are nullable, so callers may omit them by passing null.
     */
    fun onClickRelationNews(newsId: String, type: String, link: String, boxId: String?, position: Int?, algid: String?, isSendlog2: Boolean)
    /**
     * layout defaults to null in the interface; overriding implementations inherit that default
     * and cannot declare their own.
     */
    fun onShowFullImageGrid(list: List<Imgobject>, position: Int, layout: TransformationLayout? = null)
    fun onShowFullImage(list: List<Imgarr>, position: Int, layout: TransformationLayout? = null)
    fun onClickFullVideo(data: ChildNewsDetailNative, position: Int)
    fun onGoHome(url: String)
    fun onCloseWebView(url: String)
    /**
     * The boolean tells the implementer whether the link came from a web view.
     */
    fun onClickLinkInPage(linkInPage: String, isWebView: Boolean)
    fun onClickBottomRelationNews(data: NewsRelation, position: Int)
}
