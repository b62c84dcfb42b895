/*
 * Gson-mapped zone that pairs the zone's own info ("ZoneInfo") with its child zones ("Data");
 * either stays null when its key is absent.
 */
package vcc.mobilenewsreader.mutilappnews.model

class ChildZone {
    @com.google.gson.annotations.SerializedName("ZoneInfo")
    public var zoneInfo:ItemChildZone?=null

    @com.google.gson.annotations.SerializedName("Data")
    public var lstChildZone:List<ItemChildZone>?=null
}
