/*
 * Wraps one access token string, fixed at construction, as a message.
 */
package vcc.mobilenewsreader.mutilappnews.eventbus

class GetAccessToken(val accessToken: String)
