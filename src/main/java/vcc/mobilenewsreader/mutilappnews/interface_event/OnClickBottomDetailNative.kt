/*
 * Callback contract for a bottom bar: each action has a no-argument method that the implementing
 * screen must provide.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

interface OnClickBottomDetailNative {
    fun onClickCopy()
    fun onClickOpenByIDE()
    fun onClickSend()
    fun bottomClickComment()
    fun onClickClose()
    fun onClickOptions()
    fun onClickReadmore()
    fun onClickReload()
    fun onHideTopOptions()
}
