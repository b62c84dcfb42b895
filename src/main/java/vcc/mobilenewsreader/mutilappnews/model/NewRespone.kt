/*
 * Holds one parsed news response, with each field taken from its JSON key, plus whatever
 * BaseResponse carries.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.SerializedName
import vcc.mobilenewsreader.mutilappnews.base.BaseResponse
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.SubZone

/**
 * Every parameter has a default, so the class can be built with no arguments; the News list then
 * starts empty.
 */
data class NewRespone(

        @SerializedName("News")
        var lstDataItem: List<Data> = ArrayList(),
        @SerializedName("BoxId")
        var boxId : String ?= null,
        @SerializedName("DspId")
        var dspId :String ?= null,
        @SerializedName("AlgId")
        var algId : String ?= null,
        @SerializedName("value")
        var value :String ?= null,
        @SerializedName("SubZones")
        var subZones : List<SubZone> ?= null,
        ):BaseResponse()
