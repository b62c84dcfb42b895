/*
 * Carries one audio reply that Gson fills from JSON; any key missing from the reply leaves its
 * property null.
 */
package vcc.mobilenewsreader.mutilappnews.model.detailnews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AudioResponse {
    @SerializedName("id")
    @Expose
    var id: String? = null
        /**
         * The setters are private, so only Gson, which writes the backing fields by reflection,
         * fills these values.
         */
        private set

    @SerializedName("status")
    @Expose
    var status: Int? = null
        private set

    @SerializedName("progress")
    @Expose
    var progress: Int? = null
        private set

    @SerializedName("url")
    @Expose
    var url: String? = null
        private set

    @SerializedName("msg")
    @Expose
    var msg: String? = null
        private set
}
