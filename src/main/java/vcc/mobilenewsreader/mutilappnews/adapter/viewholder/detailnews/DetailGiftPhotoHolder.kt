package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews

import android.content.Context
import vcc.mobilenewsreader.mutilappnews.databinding.VideoBasicBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController

/**
 * An animated (gif) photo of an article, stored as a short video: shown like a video block but
 * played over and over.
 */
class DetailGiftPhotoHolder(binding: VideoBasicBinding, context: Context, callback: OnClickDetailNative?) :
    DetailVideoStreamHolder(binding, context, callback) {
    override fun onFinishVideo() {
        PlayerController.getInstance(context).replayVideo()
    }
}
