package vcc.mobilenewsreader.mutilappnews.utils

/**
 * Kinds of object a trend item points at, by the objectType the server sends. For TAG, TOPIC and
 * THREAD the value is also the typeView of the list screen that shows them (1 thread, 4 topic).
 */
enum class ObjectTypeNews(val type: Int) {
    THREAD(1),
    TAG(2),
    DETAIL(3),
    TOPIC(4),
    VIDEO(5);

    companion object {
        @JvmStatic
        fun getEnumFromValue(value: Int?): ObjectTypeNews? = values().firstOrNull { it.type == value }
    }
}
