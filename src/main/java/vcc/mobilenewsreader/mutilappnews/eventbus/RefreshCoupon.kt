/*
 * A message object carrying one boolean flag, isRefresh, fixed at construction.
 */
package vcc.mobilenewsreader.mutilappnews.eventbus

class RefreshCoupon(val isRefresh: Boolean)
