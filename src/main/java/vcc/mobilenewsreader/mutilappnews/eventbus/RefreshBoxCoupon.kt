/*
 * An empty marker class; its type alone is the message.
 */
package vcc.mobilenewsreader.mutilappnews.eventbus

class RefreshBoxCoupon
