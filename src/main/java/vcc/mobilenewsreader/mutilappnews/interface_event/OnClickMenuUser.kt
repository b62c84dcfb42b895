/*
 * Callback contract for user menu actions; onHideTopOptions matches OnClickBottomDetailNative's
 * signature, so one override serves both.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

interface OnClickMenuUser {
    fun onClickInfoUser()
    fun onClickOverview()
    fun onClickManagerGift()
    fun onClickHistoryTrans()
    fun onClickLogout()
    fun onHideTopOptions()
    fun onClickHideView()
}
