package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

/**
 * Keeps the fragment's scrollState in step with the bottom bar: true once it has shrunk, false
 * once it has grown back.
 */
class ChangeScrollStateListener(private val fragment: DetailNewsFragment) : OnChangeScrollStateListener {
    override fun onChange(isScale: Boolean) {
        fragment.scrollState = isScale
    }
}
