/*
 * Callbacks for get and copy actions; the copied code may be null.
 */
package vcc.mobilenewsreader.mutilappnews.utils

interface OnClickDialogCoupon {
    fun onClickGetCoupon()

    fun onClickCopyCoupon(code: String?)
}
