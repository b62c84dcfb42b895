/*
 * Models the app config: update info, thumbnail timing, results, logo, gift and share flags, and
 * an ads payload that arrives as a JSON string. The companion reads the cached config JSON from
 * preferences and parses it with Gson. It then parses the embedded ads string a second time into
 * mObjectAds.
 */
package vcc.mobilenewsreader.mutilappnews.model

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.base.BaseResponse
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil

data class ConfigResponse(
        @SerializedName("update") var update: Update? = null,
        @SerializedName("time_thumnail") var timeThumnail: String? = null,
        @SerializedName("result") var results: ArrayList<Result>? = null,
        @SerializedName("objectAds") var objectAds: String? = null,
        @SerializedName("logo") var logo: String? = null,
        @SerializedName("isGift") var isGift: String? = "0",
        @SerializedName("desGift") val desGift: String? = null,
        @SerializedName("allow_share_fb") var allow_share_fb: String? = null
) : BaseResponse() {
    /**
     * Set by getResponseFromJson from the objectAds string, and stays null when that string is
     * null or empty.
     */
    var mObjectAds: ObjectAds? = null

    // MenuFragment reads the gift flag in the Java form
    @JvmName("isGiftOf") fun isGift() = isGift

    companion object {
        // Reads the cached config from preferences and parses its nested ads JSON.
        fun getResponseFromJson(context: Context?): ConfigResponse? {
            // If the ads parse throws, the already parsed response is still returned with
            // mObjectAds null. An empty pref or a failed outer parse returns null.
            var response: ConfigResponse? = null
            try {
                val configJson = PrefsUtil.getInstance(context)
                    .getPref(AppConstants.KeySharePreferences.CONFIG_RESPONSE, "")
                if (!TextUtils.isEmpty(configJson)) {
                    response = Gson().fromJson(configJson, ConfigResponse::class.java)
                    if (response.objectAds != null && response.objectAds?.isNotEmpty() == true) {
                        response.mObjectAds =
                            Gson().fromJson(response.objectAds, ObjectAds::class.java)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return response
        }
    }
}
