/*
 * Gson wrapper whose "Zones" key maps to a ChildZone, left null when missing.
 */
package vcc.mobilenewsreader.mutilappnews.model

class ChildZoneRespone {
    @com.google.gson.annotations.SerializedName(value = "Zones")
    var childZone: ChildZone? = null
}
