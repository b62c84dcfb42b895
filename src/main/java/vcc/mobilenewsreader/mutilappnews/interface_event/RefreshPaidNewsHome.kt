/*
 * A message object carrying one boolean flag, isRefresh, fixed at construction.
 */
package vcc.mobilenewsreader.mutilappnews.interface_event

class RefreshPaidNewsHome(val isRefresh: Boolean)
