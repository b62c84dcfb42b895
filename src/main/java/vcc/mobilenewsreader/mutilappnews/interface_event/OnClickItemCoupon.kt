/*
 * Callback contract for coupon rows, with separate item and get-coupon actions.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

import vcc.mobilenewsreader.mutilappnews.model.request.DataListSt

interface OnClickItemCoupon {
    fun onClickItemCoupon(listCoupon: DataListSt, position: Int)
    fun onClickGetCoupon(listCoupon: DataListSt, position: Int)
}
