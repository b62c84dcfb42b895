package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import vcc.mobilenewsreader.mutilappnews.ui.BottomDetailNativeLayout

/**
 * Told by the bottom bar whether it has just shrunk (true) or grown back (false) while the
 * article scrolls.
 */
interface OnChangeScrollStateListener : BottomDetailNativeLayout.OnChangeScrollState
