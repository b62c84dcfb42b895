package vcc.mobilenewsreader.mutilappnews.player_controller

import com.vcc.playerads.events.AdsEvent

/**
 * What AudioController reports about the article audio. Positions and durations are in ms.
 */
interface AudioListener {
    fun onSkipAds(position: Int)
    fun onIdleAudio()
    fun onUpdateProgress(progress: Long, length: Long)
    fun onLoadingAudio(loading: Boolean)
    fun onPlayerError(exception: Exception?)
    fun onAdEvent(adsEvent: AdsEvent?)
    fun onStopAudio(currentPos: Long?, duration: Long?)
    fun onRunAudio(currentPos: Long?, duration: Long?)
    fun onFinishAudio(currentPos: Long?, duration: Long?)
}
