package vcc.mobilenewsreader.mutilappnews.model.login

/** Answer of the signed-in user's info request; success must be true. */
data class LoginResponse(
    var success: Boolean? = null,
    var message: String? = null,
    var datenow: String? = null,
    var data: Data? = null
)
