/*
 * Holds the parameters of one request in a single mutable data class; every field is nullable and
 * stays null unless set, except secret_key, which starts as UrlApi.KEY_GET_API.
 */
package vcc.mobilenewsreader.mutilappnews.model.request

import vcc.mobilenewsreader.libs.UrlApi

/**
 * Being a data class, equals, hashCode and copy cover every constructor property; notifyId is an
 * Array, so two instances are equal only when they hold the same array object, and copy shares
 * that array.
 */
data class PostEntity(
    var app_id: String? = null,

    var secret_key: String? = UrlApi.KEY_GET_API,

    var company: String? = null,
    var page_index: Int? = null,
    var page_size: Int? = null,
    var keywords: String? = null,
    var zone_id: String? = null,
    var id: String? = null,
    var news_id: String? = null,
    var user_id: String? = null,
    var device_id: String? = null,
    var v_id: String? = null,
    var skipNewsId: String? = null,
    var video_id: String? = null,
    var name: String? = null,
    var notifyId: Array<String?>? = null,
    var positionClick: String? = null,
    var tag_url: String? = null,
    var email: String? = null,
    var password: String? = null,
    var object_type: String? = null,
    var object_ids: String? = null,
    var account_id: String? = null,
    var object_id: String? = null,
    var type: String? = null,
    var appId: String? = null, var key: String? = null, var keyApi: String? = null, var typeID: String? = null,
    var action: String? = null, var page: Int? = null, var pageIndex: Int? = null, var pageSize: Int? = null,
    var zoneId: String? = null, var newsZoneId: String? = null, var frequencyId: String? = null,
    var searchKey: String? = null, var newsId: String? = null
)
