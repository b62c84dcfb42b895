/*
 * Holds a home box with a Settings object and a mutable Data list, both mapped by Gson and
 * nullable.
 */
package vcc.mobilenewsreader.mutilappnews.model.home

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.Setting

class BoxInvestors(

    @SerializedName("Settings") var settings: Setting? = null,

    @SerializedName("Data") var data: MutableList<Data>? = null
)
