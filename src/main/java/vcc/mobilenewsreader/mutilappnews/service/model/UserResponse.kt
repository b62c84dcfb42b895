/*
 * Gson model whose only field holds the nested meta object, null when the key is absent.
 */
package vcc.mobilenewsreader.mutilappnews.service.model

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("meta") var meta: Meta?
)
