package vcc.mobilenewsreader.mutilappnews.model.notification

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data

/** Top news shown above a notification's article. */
data class BreakingModel(
    @SerializedName("NotiTopNew") var notiTopNew: List<Data>? = null
)
