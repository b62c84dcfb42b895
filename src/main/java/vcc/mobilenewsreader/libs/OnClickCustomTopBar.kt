/*
 * Receives top-bar tap events; CustomLayoutTopBar calls four of these five methods.
 */
package vcc.mobilenewsreader.libs

interface OnClickCustomTopBar {
    fun onClickTopBar()
    fun onClick2TopBar()
    fun onclickCoupon()
    fun onClickAvt()
    fun onClickReloadHome()
}
