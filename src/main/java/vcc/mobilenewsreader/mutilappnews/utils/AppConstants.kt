/*
 * Holds the keys and fixed values the app shares: preference keys, argument keys for the article
 * screen, theme popup keys and actions, and the values sent with car requests. Most members are
 * compile-time constants, but ifads, nativeType and every KeyTypeHome position are plain vars, so
 * a write from anywhere changes them for every reader.
 */
package vcc.mobilenewsreader.mutilappnews.utils

/**
 * App-wide keys and values. ifads (advertising id) and nativeType (native news types from the
 * config) are set at run time; KeyTypeHome holds the home list's row indexes, which HomeAdapter
 * resets and moves while it builds the list.
 */
object AppConstants {
    var ifads: String = ""
    /**
     * Starts empty, so any check that a type is in this array is false until the config fills it.
     */
    var nativeType: IntArray = intArrayOf()
    const val MagazineType_2 = 29
    const val BANNER_ID = "banner_home"
    /**
     * CarFragment sends this and CAR_SECRET_KEY as app_id and secret_key in its detail request.
     */
    const val CAR_APP_ID = "car_app"
    const val CAR_SECRET_KEY = "car_secret"
    const val WEB_INTERFACE = "AppInterface"

    /**
     * Keys into the preferences; each value is the constant's own name, so changing a value loses
     * whatever was stored under the old one.
     */
    object KeySharePreferences {
        const val ID_VIETID = "ID_VIETID"
        const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
        const val FULL_NAME_VIETID = "FULL_NAME_VIETID"
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val EMAIL_VIETID = "EMAIL_VIETID"
        const val AVATAR_VIETID = "AVATAR_VIETID"
        const val STORAGE_ID = "STORAGE_ID"
        const val SAVE_READ_POST = "SAVE_READ_POST"
        const val ID_TOKEN = "ID_TOKEN"
        const val PHONE_VIETID = "PHONE_VIETID"
        const val USERNAME_VIETID = "USERNAME_VIETID"
        const val EXPIRED_DATE = "EXPIRED_DATE"
        const val DATE_NOW = "DATE_NOW"
        const val SAVE_LIKE_COMMENT = "SAVE_LIKE_COMMENT"
        const val CODE = "CODE"
        const val TOKEN_FIREBASE = "TOKEN_FIREBASE"
        const val USER_FIRST_LOGIN = "USER_FIRST_LOGIN"
        const val ZONE_CATEGORY = "ZONE_CATEGORY"
        const val MESSAGE_ERROR_CP = "MESSAGE_ERROR_CP"
        const val OLD_VERSION_APP = "OLD_VERSION_APP"
        const val SUB_USER_INFO = "SUB_USER_INFO"
        const val TOKEN_VIETID = "TOKEN_VIETID"
        const val USER_ID_FINAL = "USER_ID_FINAL"
        const val USER_INFO = "USER_INFO"
        const val FIRST_LOGIN_DOMAIN_NEW = "FIRST_LOGIN_DOMAIN_NEW"
        const val FIRST_OPEN_APP = "FIRST_OPEN_APP"
        const val FIRST_SHOW_TOOLTIP = "FIRST_SHOW_TOOLTIP"
        const val SOUND_SETUP = "SOUND_SETUP"
        const val CONFIG_RESPONSE = "CONFIG_RESPONSE"
    }

    /**
     * Argument keys and layout types for the article screen; TYPE_FIREBASE is negative, so it
     * never clashes with the list types 0 to 2.
     */
    object KeyTypeDetailNative {
        const val TYPE_UI_NEWS_MAIN = 0
        const val TYPE_UI_NEWS_CHILD = 1
        const val TYPE_UI_NEWS_NOTIFICATION = 2
        // the type a deep link gives an article it knows only by id and link
        const val TYPE_FIREBASE = -1
        const val KEY_DATA = "KEY_DATA"
        const val KEY_DATA_FROM_FIREBASE = "KEY_DATA_FROM_FIREBASE"
        const val KEY_TAG_NAME = "KEY_TAG_NAME"
        const val KEY_PAGE_ID = "KEY_PAGE_ID"
        const val KEY_DETAIL_NEWS_UI_TYPE = "KEY_DETAIL_NEWS_UI_TYPE"
        const val KEY_URL = "KEY_URL"
        const val KEY_AVATAR = "KEY_AVATAR"
        // the detail screen writes the deep-link flag under one name and reads it under the other
        const val KEY_DEEP_LINK_FB = "KEY_IS_DEEP_LINK"
        /**
         * Both names resolve to one string, so a flag written under either key is found under the
         * other.
         */
        const val KEY_IS_DEEP_LINK = KEY_DEEP_LINK_FB
        const val KEY_PAID_NEWS = "KEY_PAID_NEWS"
        const val IS_SEND_LOG2_DETAIL = "IS_SEND_LOG2_DETAIL"
    }

    /**
     * Row indexes of the home list's sections, where -1 marks a section with no row; these are
     * only starting values.
     */
    object KeyTypeHome {
        var POS_HEADER = 1
        var POS_NEWEST = 2
        var POS_CATEGORY = 7
        var POS_VIDEO_STREAM_S1 = 7
        var POS_LATEST_NEWS = -1
        var POS_VIDEO_STREAM_S2 = -1
        var POS_VIDEO_STREAM_S3 = -1
        var POS_VIDEO_STREAM_S4 = -1
        var POS_VIDEO_STREAM_S5 = -1
        var POS_CARING = 10
        var POS_DONT_FORGET = -1
        var POS_PLUS = -1
        var POS_PLUS_VIDEO = -1
        var POS_EMBED_VIDEO = -1
        var POS_PODCAST_NLD = 4
        var POS_CAR_COST = -1
    }

    /**
     * Keys and action codes for the background, text size and font popups; the actions run 1 to 3.
     */
    object ThemeApp {
        const val SELECT_BG_POPUP = "SELECT_BG_POPUP"
        const val SELECT_BG_TEXTSIZE_POPUP = "SELECT_BG_TEXTSIZE_POPUP"
        const val SELECT_TYPE_FONT_POPUP = "SELECT_TYPE_FONT_POPUP"
        const val ACTION_CHANGE_COLOR = 1
        const val ACTION_CHANGE_SIZE_TEXT = 2
        const val ACTION_CHANGE_FONT_TEXT = 3
    }

    object Coupon {
        const val CLIENT_ID = 1
        const val VID = "1"
    }
}
