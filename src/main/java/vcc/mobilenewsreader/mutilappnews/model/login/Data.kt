package vcc.mobilenewsreader.mutilappnews.model.login

/** The signed-in user. */
data class Data(
    var id: String? = null,
    var username: String? = null,
    var fullName: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var avatar: String? = null,
    var avatarReset: String? = null,
    var expiredDate: String? = null
)
