package vcc.mobilenewsreader.mutilappnews.model.video

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.ItemChildZone

/** The video channels (zones). */
data class MenuZoneRespone(
    @SerializedName("Data") var data: List<ItemChildZone>? = null
)
