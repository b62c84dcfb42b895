/*
 * Java-callable wrapper around the toJson extension, taking any object or null.
 */
package vcc.mobilenewsreader.mutilappnews.utils

object GsonUtil {
    @JvmStatic
    fun toJson(obj: Any?): String = obj.toJson()
}
