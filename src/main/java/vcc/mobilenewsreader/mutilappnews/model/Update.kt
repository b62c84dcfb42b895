package vcc.mobilenewsreader.mutilappnews.model

/** The "update" block of the app config: app and shop versions and their dialog texts. */
data class Update(
    var version: String? = null,
    var is_forced_update: String? = null,
    var titleUpdate: String? = null,
    var contentUpdate: String? = null,
    var update_url: String? = null,
    var versionShop: String? = null,
    var titleShop: String? = null,
    var contentShopUpdate: String? = null
)
