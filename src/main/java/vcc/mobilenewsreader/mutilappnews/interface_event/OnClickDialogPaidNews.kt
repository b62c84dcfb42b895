/*
 * Callback contract for a dialog with two separate actions.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

interface OnClickDialogPaidNews {
    fun onClickDialogPaidNews()
    fun onClickDialogPaidNewsRegisterVip()
}
