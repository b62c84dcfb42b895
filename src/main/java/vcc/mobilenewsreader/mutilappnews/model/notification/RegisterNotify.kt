/*
 * Data class for a device notification registration payload in which every field is optional.
 */
package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterNotify(
        @SerializedName("deviceID") var deviceID: String?= null,
        @SerializedName("sessionID") var sessionID: String?= null,
        @SerializedName("deviceToken") var deviceToken: String?  = null,
        @SerializedName("type") var type: String? = "android",
        @SerializedName("isNotify") private var isNotify: Int? = null,
        @Expose @SerializedName("appVersion")
        var appVs: Int? = 0,
        @Expose
        @SerializedName("extension")  val extension: ResponseRegisterExtension? = null,
        var deviceId: String? = null, var deviceName: String? = null, var notificationSettings: Int? = null, var clientId: Int? = null,
        var iDeviceId: String? = null, var iRegistrationToken: String? = null, var iMobileUUID: String? = null,
        var isNotification: Int? = null, var iItem: Int? = null)
