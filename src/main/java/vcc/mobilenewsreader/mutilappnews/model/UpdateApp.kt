package vcc.mobilenewsreader.mutilappnews.model

/** Versions that must (force) or may (suggest) update, inside ObjectAds. */
data class UpdateApp(
    val listForceUpdate: List<String>? = null,
    val listSuggetUpdate: List<String>? = null
)
