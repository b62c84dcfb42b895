package vcc.mobilenewsreader.mutilappnews.adapter.home

/**
 * Three playback states for a video: idle, paused or playing.
 */
enum class stateVideo {
    idle,
    pause,
    play,
}
