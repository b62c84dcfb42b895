package vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail

import kotlinx.coroutines.CoroutineScope

/**
 * Launched in the notification pager's lifecycle scope when a page is selected: the audio bar is
 * set up for the article now on screen.
 */
class OnPageSelectedBlock(private val fragment: NotiDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.resetAudio()
    }
}
