/*
 * Serializable zone entry with a JSON ID and name plus a local selection flag.
 */
package vcc.mobilenewsreader.mutilappnews.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemChildZone : Serializable {
    var isSelect: Boolean = false
    /**
     * Alias of isSelect; its setter is renamed because both properties would otherwise generate
     * setSelect on the JVM.
     */
    var select: Boolean
        get() = isSelect
        @JvmName("selectTo") set(value) { isSelect = value }

    @Expose
    @SerializedName("Id")
    var id: Int = 0

    @Expose
    @SerializedName("Name")
    var name: String? = null
}
