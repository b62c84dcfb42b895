/*
 * A message object carrying one LoginResponse, fixed at construction, as userInfo.
 */
package vcc.mobilenewsreader.mutilappnews.eventbus

import vcc.mobilenewsreader.mutilappnews.model.login.LoginResponse

class RefreshUser(val userInfo: LoginResponse)
