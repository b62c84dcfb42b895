/*
 * Groups Android helpers used across the app: emptiness checks, device, audio and Wi-Fi queries,
 * update classification, TextView font and size styling, spannable category and date labels,
 * share, browser and keyboard actions, and zone-based coloring. Most methods read only their
 * arguments and system services. The video logging group is the exception: returnVideoPlayID keeps
 * videoIdLogging, vietIdLogging and dataVideoLogging as mutable state across calls and rebuilds
 * the play id through setDataVideoLogging. The font helpers chain into changeSizeTextBold or
 * changeTextSize, which turn a level from 0 to 3 into an offset from a base size. getUserIdFinal
 * and the play id both read preferences through PrefsUtil.
 */
package vcc.mobilenewsreader.mutilappnews.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random
import kotlin.jvm.JvmStatic
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.ObjectAds
import vcc.mobilenewsreader.mutilappnews.player_controller.PlayerController
import vcc.viv.ads.transport.ontouch.VccOnTouchHandler
import vcc.viv.ads.transport.scroll.VccScrollHandler

object CommonUtils {

    /**
     * Intent action strings exposed as compile-time constants; senders and receivers must use
     * these exact values, character for character.
     */
    const val KILL_APP_ACTION = "ACTION.KILL.APP"
    const val FINISH_RELOAD_ACTION = "ACTION.REALOAD.ALLAPP"
    const val RESUME_RELOAD_ACTION = "ACTION.RESUME.ALLAPP"

    /**
     * Returns true for null, for a String or EditText whose text has only characters at or below
     * the space code point, and for an empty List or HashMap. Every other type returns false,
     * including empty sets and arrays. Example: "  \n" gives true and "a" gives false.
     */
    @JvmStatic
    fun isNullOrEmpty(ob: Any?): Boolean {
        if (ob == null) {
            return true
        }

        if (ob is String) {
            return ob.trim { it <= ' ' }.isEmpty()
        }

        if (ob is EditText) {
            return ob.text.toString().trim { it <= ' ' }.isEmpty()
        }

        if (ob is List<*>) {
            return ob.isEmpty()
        }

        if (ob is HashMap<*, *>) {
            return ob.isEmpty()
        }

        // Any object not matched by the checks above counts as non-empty.
        return if (ob is ArrayList<*>) {
            ob.isEmpty()
        } else false
    }

    /**
     * Returns the music stream volume as a whole percentage of its maximum, truncated by integer
     * division. Example: volume 7 of max 15 gives 700 / 15 = 46. A null context gives 0.
     */
    @JvmStatic
    fun getCountVolume(activity: Context?): Int {
        if (activity == null) return 0
        val audioManager: AudioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }
    var isIsReload = false
    /**
     * The property's own generated setter is already named setIsReload on the JVM, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("changeIsReload") fun setIsReload(isReload: Boolean) { isIsReload = isReload }

    /**
     * Returns the secure ANDROID_ID, or "-1" when the context is null or the lookup throws.
     */
    @JvmStatic
    @SuppressLint("all")
    fun getDeviceId(context: Context?): String {
        var androidId: String? = "-1"
        if (context != null) {
            try {
                androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (ignored: Exception) {
            }
        }
        return androidId!!
    }

    /**
     * Returns the current Wi-Fi link speed in Mbps as reported by WifiInfo, or 0 when there is no
     * connection info.
     */
    @JvmStatic
    fun getDownTest(context: Context): Int {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo: WifiInfo? = wifiManager.connectionInfo
        return connectionInfo?.linkSpeed ?: 0
    }

    // 2 = forced update, 1 = suggested update, 0 = no update
    fun returnTypeUpdateApp(data: ObjectAds?): Int {
        // updateApp and both of its lists must be non-empty; otherwise the result is 0. Each list
        // is matched through its printed toString text, so this is a substring check for 184. A
        // force list printed as [183, 184] gives 2 before the suggest list is even looked at.
        if (!isNullOrEmpty(data?.updateApp) && !isNullOrEmpty(data?.updateApp?.listForceUpdate) && !isNullOrEmpty(data?.updateApp?.listSuggetUpdate)) {
            if (data!!.updateApp?.listForceUpdate.toString().contains(184.toString())) {
                return 2
            }
            return if (data.updateApp?.listSuggetUpdate.toString().contains(184.toString())) {
                1
            } else 0
        }
        return 0
    }

    /**
     * Gives the share of the display covered by a width × height box, as a fraction rounded to two
     * decimals. The integer step keeps only whole percents. Example: 540×960 on a 1080×1920
     * display gives 518400*100/2073600 = 25, then 25/100 = 0.25, and round leaves 0.25.
     */
    @JvmStatic
    fun returnAview(width: Int, height: Int, context: Context): Double {
        val conSize: Double
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        conSize = (((width * height) * 100 / (size.x * size.y)).toDouble() / 100)

        val twoDigitsF = round(conSize, 2)

        LogUtils.d("returnAview twoDigitsF   $twoDigitsF")
        return twoDigitsF
    }

    /**
     * Parses the comment as HTML in legacy mode. It shows the styled result in the TextView when
     * one is given and returns the plain text with the tags removed. The comment must be non-null.
     */
    @JvmStatic
    fun formatComment(comment: String?, tvComment: TextView?): String {
        val commentString = HtmlCompat.fromHtml(comment!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        tvComment?.text = commentString
        return commentString.toString()
    }

    /**
     * Shared state for returnVideoPlayID: the last video id seen, the current play id, and the
     * ID_VIETID preference value that id was built from.
     */
    var videoIdLogging: String? = null
    var dataVideoLogging: String = ""
    private var vietIdLogging: String = "0"
    var pageIdLogin: String = "10003"
    var isLoginAndOut = false

    /**
     * Builds the play id as "<ID_VIETID pref or -1>_<ANDROID_ID>_<current millis>", so every
     * rebuild yields a new id even for the same user and device. A null context leaves the
     * previous id untouched.
     */
    private fun setDataVideoLogging(context: Context?) {
        if (context == null) {
            return
        }
        val videoPlayId = String.format("%s_%s_%s", PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"), Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID), System.currentTimeMillis().toString() + "")
        dataVideoLogging = videoPlayId
    }

    /**
     * Returns a play id that stays the same while the video id and the stored ID_VIETID stay the
     * same. The id is rebuilt on the first call, when the video id changes (compared ignoring
     * case, with null treated as "-1"), or when the stored ID_VIETID changes. Example: calls for
     * A, A, B give id1, id1, id2.
     */
    @JvmStatic
    fun returnVideoPlayID(context: Context?, videoId: String?): String {
        var videoIdTmp = videoId
        if (videoIdTmp == null) {
            videoIdTmp = "-1"
        }
        if (isNullOrEmpty(dataVideoLogging)) {
            videoIdLogging = videoIdTmp
            vietIdLogging = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
            setDataVideoLogging(context)
        } else {
            if (!videoIdLogging.equals(videoIdTmp, ignoreCase = true)) {
                videoIdLogging = videoIdTmp
                setDataVideoLogging(context)
            } else {
                // Same video: only a change of login identity in preferences forces a fresh id.
                val id = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
                if (id != vietIdLogging) {
                    vietIdLogging = id ?: "-1"
                    setDataVideoLogging(context)
                }
            }
        }
        return dataVideoLogging
    }

    /**
     * Pauses the player first, then sends the url as plain text through a system chooser titled
     * with the url itself. NEW_TASK is set on both intents so a non-Activity context can launch
     * them. Any launch failure is printed and swallowed.
     */
    @JvmStatic
    fun shareInApp(mContext: Context?, url: String?) {
        PlayerController.getInstance(mContext).pause()
        try {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
            sharingIntent.type = "text/plain"
            val share = Intent.createChooser(sharingIntent, url)
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext?.startActivity(share)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Case-sensitive prefix test of the url against the app's own hosts, in both http and https
     * forms.
     */
    @JvmStatic
    fun isDomainApp(url: String): Boolean {
        return url.startsWith("https://news.example") || url.startsWith("http://news.example") || url.startsWith("https://m.news.example") || url.startsWith("http://m.news.example") || url.startsWith("https://app.news.example") || url.startsWith("http://app.news.example")
    }

    /**
     * Returns the installed versionCode. It falls back to 400 for a null context or when the
     * package lookup fails.
     */
    @JvmStatic
    fun getAppVersion(mContext: Context?): Int {
        var versionCode = 400
        if (mContext == null) return 400
        try {
            versionCode = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    @Synchronized
    fun changeFontTextViewBold(context: Context, tvcontent: TextView?, typefont: Int, typeLanguague: Int, sizeText: Int) {
        if (typefont == 0) {
            tvcontent?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvcontent?.typeface = Typeface.createFromAsset(context.assets, "notoserifbold.ttf")
        }
        if (typeLanguague == 100) {
            tvcontent?.textSize = sizeText.toFloat()
        } else {
            changeSizeTextBold(typeLanguague, tvcontent, sizeText)
        }

    }

    /**
     * Chooses the face the same way as the bold variant, but regular, with a semibold serif for
     * author headers. The base size is 14 for headers and 15 otherwise, then offset by level
     * through changeTextSize. This variant has no 100 passthrough.
     */
    @Synchronized
    fun changeFontTextViewNormal(context: Context, tvcontent: TextView?, typefont: Int, typeLanguague: Int, authorHeader: Boolean) {
        if (typefont == 0) {
            tvcontent?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            if (authorHeader) {
                tvcontent?.typeface = Typeface.createFromAsset(context.assets, "notoserifsemibold.ttf")
            } else {
                tvcontent?.typeface = Typeface.createFromAsset(context.assets, "notoserifregular.ttf")

            }
        }
        if (authorHeader) {
            changeTextSize(typeLanguague, tvcontent, 14)
        } else {
            changeTextSize(typeLanguague, tvcontent, 15)
        }
    }

    /**
     * Same face choice as changeFontTextViewNormal, but the caller gives the base size and the
     * header flag does not affect the size.
     */
    @Synchronized
    fun changeFontTextViewNormal12(context: Context, tvcontent: TextView?, typefont: Int, typeLanguague: Int, authorHeader: Boolean, sizeText: Int) {
        if (typefont == 0) {
            tvcontent?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        } else {
            if (authorHeader) {
                tvcontent?.typeface = Typeface.createFromAsset(context.assets, "notoserifsemibold.ttf")
            } else {
                tvcontent?.typeface = Typeface.createFromAsset(context.assets, "notoserifregular.ttf")
            }
        }
        changeTextSize(typeLanguague, tvcontent, sizeText)
    }

    /**
     * Steps are 2 sp apart: level 0 gives size−2, 1 gives size, 2 gives size+2 and 3 gives size+4.
     * Any other level leaves the current size unchanged. Example: base 16 at level 3 gives 20.
     */
    @Synchronized
    fun changeSizeTextBold(typelanguage: Int, tvcontent: TextView?, sizetext: Int) {
        when (typelanguage) {
            0 -> tvcontent?.textSize = sizetext.toFloat() - 2
            1 -> tvcontent?.textSize = sizetext.toFloat()
            2 -> tvcontent?.textSize = sizetext + 2.toFloat()
            3 -> tvcontent?.textSize = sizetext + 4.toFloat()
        }
    }

    /**
     * Finer 1 sp steps: base 15 gives 14 at level 0 and 17 at level 3. Levels outside 0 to 3 leave
     * the size unchanged.
     */
    @Synchronized
    fun changeTextSize(typelanguage: Int, tvcontent: TextView?, sizetext: Int) {
        when (typelanguage) {
            0 -> tvcontent?.textSize = sizetext.toFloat() - 1
            1 -> tvcontent?.textSize = sizetext.toFloat()
            2 -> tvcontent?.textSize = sizetext + 1.toFloat()
            3 -> tvcontent?.textSize = sizetext + 2.toFloat()
        }
    }

    /**
     * Uppercases only the first character and keeps the rest as is. Null or empty input gives an
     * empty string.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    fun checkNullString(s: String?): String {
        return if (s == null) "" else s
    }

    /**
     * Cancels every notification this app has posted; a null context does nothing.
     */
    fun clearNotifications(mContext: Context?) {
        if (mContext == null) return
        val notificationManager = mContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        LogUtils.d("------ClearNoti")
    }

    /**
     * Converts each \n into a <br /> tag; other characters, including \r, are left as they are.
     */
    fun formatString(str: String): String {
        return str.replace("\n", "<br />")
    }

    /**
     * Trims the text, then removes every <p> and </p> tag, but only when the whole text starts
     * with <p> and ends with </p>. Example: "<p>a</p><p>b</p>" gives "ab", while "x<p>a</p>" comes
     * back trimmed but otherwise unchanged. Null stays null.
     */
    fun formatStringP(string: String?): String? {
        var str = if (string != null) string.trim { it <= ' ' } else null
        str = if (str != null && str
                        .startsWith("<p>") && str.endsWith("</p>")) {
            str.replace("<p>", "").replace("</p>", "")
        } else {
            str
        }

        return str
    }

    /**
     * Index of the first visible adapter item. The RecyclerView must be non-null and use a
     * LinearLayoutManager, or this throws.
     */
    fun getCurrentItem(recyclerView: RecyclerView?): Int {
        return (recyclerView!!.layoutManager as LinearLayoutManager?)!!
            .findFirstVisibleItemPosition()
    }

    /**
     * Avoids repeating the maker when the model already starts with it, matching case-sensitively.
     * Example: maker "zeta" and model "zeta Z1" give "Zeta Z1".
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Formats the current local time as yyyyMMdd_HHmmss; Locale.US keeps the digits ASCII whatever
     * the device language.
     */
    fun getTimestamp(): String {
        val df = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        val date = Date()
        return df.format(date)
    }

    /**
     * Returns the stored id, or on first use generates one and saves it so later calls return the
     * same value. Each part is 0 to 99999 and printed without padding, so only draws where all
     * three parts have five digits are kept.
     */
    fun getUserIdFinal(context: Context?): String {
        var userIdFinal = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.USER_ID_FINAL, "")
        if (isNullOrEmpty(userIdFinal)) {
            // Concatenate random numbers until the id is exactly 15 digits long
            while (userIdFinal.length != 15) {
                val rand = Random()
                val random1 = rand.nextInt(100000)
                val random2 = rand.nextInt(100000)
                val random3 = rand.nextInt(100000)
                userIdFinal = StringBuilder().append(random1).append(random2.toString()).append(random3).toString()
            }
            PrefsUtil.getInstance(context).savePref(AppConstants.KeySharePreferences.USER_ID_FINAL, userIdFinal)

        }
        return userIdFinal
    }

    /**
     * Builds one label from the category followed by the date. The category range gets the
     * semibold face and bold; the date range gets Arial, gray and normal style. Span boundaries
     * come from strCategory.length, so the two parts must be passed separately.
     */
    @SuppressLint("ResourceAsColor")
    fun handleTextHome(tvCategory: TextView?, strCategory: String, strDate: String, context: Context?) {

        val fullText = strCategory.plus(strDate)

        val sb = SpannableStringBuilder(fullText)

        val tfArial = Typeface.createFromAsset(context?.assets, "arial.ttf")
        val tfSanSeif = Typeface.createFromAsset(context?.assets, "san_srancisco_display_semibold.ttf")

        sb.setSpan(CustomTypefaceSpan("", tfSanSeif), 0, strCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(CustomTypefaceSpan("", tfArial), strCategory.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        sb.setSpan(StyleSpan(Typeface.BOLD), 0, strCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(ForegroundColorSpan(Color.GRAY), strCategory.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(StyleSpan(Typeface.NORMAL), strCategory.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvCategory?.text = sb
    }

    /**
     * Works like handleTextHome but with a bold face. When strCategory is null, the whole text is
     * the date and gets no spans. A null context leaves the TextView unchanged.
     */
    @SuppressLint("ResourceAsColor")
    fun handleTextVideo(tvCategory: TextView, strCategory: String?, strDate: String, context: Context?) {
        if (context == null) return
        val fulltext = (strCategory ?: "").plus(strDate)
        val sb = SpannableStringBuilder(fulltext)
        val tfSanSeif = Typeface.createFromAsset(context.assets, "san_francisco_display_bold.ttf")
        val tfArial = Typeface.createFromAsset(context.assets, "arial.ttf")
        var start = 0

        if (strCategory != null) {
            start = strCategory.length
            sb.setSpan(CustomTypefaceSpan("", tfSanSeif), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(CustomTypefaceSpan("", tfArial), start, fulltext.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            sb.setSpan(StyleSpan(Typeface.BOLD), 0, strCategory.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(StyleSpan(Typeface.NORMAL), start, fulltext.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.setSpan(ForegroundColorSpan(Color.GRAY), start, fulltext.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvCategory.text = sb
    }

    /**
     * Sets strDate as plain text with no spans.
     */
    @SuppressLint("ResourceAsColor")
    fun handleTextZone(tvCategory: TextView?, strDate: String, context: Context?) {
        val sb = SpannableStringBuilder(strDate)
        val tfArial = Typeface.createFromAsset(context?.assets, "arial.ttf")
        val tfSanSeif = Typeface.createFromAsset(context?.assets, "san_srancisco_display_semibold.ttf")
        tvCategory?.text = sb
    }

    /**
     * Hides the soft keyboard for the focused view's window when the input method is active; with
     * no focused view the token passed is null. Exceptions are caught and ignored.
     */
    fun hideKeyboard(activity: Activity?) {
        if (activity != null) {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            try {
                if (inputMethodManager.isActive) {
                    val view = activity.currentFocus
                    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
                }
            } catch (e: Exception) {
                e.stackTrace
            }

        }
    }

    /**
     * Checks the whole string against the platform EMAIL_ADDRESS pattern.
     */
    fun isEmailValid(email: String?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * True when the text parses as a Java double. That includes forms such as "1e3", " 2 ", "NaN"
     * and "Infinity". The parsed value is discarded.
     */
    fun isNumeric(str: String): Boolean {
        try {
            val d = java.lang.Double.parseDouble(str)

        } catch (nfe: NumberFormatException) {
            return false
        }

        return true
    }

    /**
     * Scans the running tasks and returns true when any task's base activity belongs to this
     * package. On newer platform versions getRunningTasks reports only the caller's own tasks.
     */
    fun isRunning(ctx: Context): Boolean {
        val activityManager = ctx
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(Integer.MAX_VALUE)

        for (task in tasks) {
            if (ctx.packageName.equals(task.baseActivity!!.packageName,
                            ignoreCase = true))

                return true
        }

        return false
    }

    /**
     * Membership test against a fixed set of seven zone ids; null gives false.
     */
    fun isZoneHorizontal(data: Int?): Boolean {
        return data == 1961002 ||
                data == 1961006 ||
                data == 1961026 ||
                data == 1961588 ||
                data == 1961042 ||
                data == 1961580 ||
                data == 1961480
    }

    /**
     * Reads the whole asset into a buffer sized by available(), using one read call, and decodes
     * it as UTF-8. Failures to open the asset propagate as IOException.
     */
    @Throws(IOException::class)
    fun loadJSONFromAsset(context: Context, jsonFileName: String?): String {
        val `is` = context.assets.open(jsonFileName!!)
        val size = `is`.available()
        val buffer = ByteArray(size)
        `is`.read(buffer)
        `is`.close()
        return String(buffer, charset("UTF-8"))
    }

    /**
     * Starts an ACTION_VIEW intent for the url in a new task; with a null context nothing is
     * launched. No handler lookup is done first, so a missing handler surfaces as an exception
     * from startActivity.
     */
    fun openInBrowser(mContext: Context?, url: String?) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext?.startActivity(i)
    }

    /**
     * Rounds half up by scaling. Example: 0.256 with 2 places becomes 25.6, Math.round gives 26,
     * and dividing by 100 gives 0.26.
     */
    fun round(valueToRound: Double, numberOfDecimalPlaces: Int): Double {
        val multipicand = Math.pow(10.0, numberOfDecimalPlaces.toDouble())
        val interestedInZeroDPs = valueToRound * multipicand
        return Math.round(interestedInZeroDPs) / multipicand
    }

    /**
     * data and its zoneId must be non-null. Horizontal zones hide the divider line. Three specific
     * zone ids flagged isNewZone get their own background with white text. Other new zones that
     * are box media get a black background and keep their current text colors. Everything else
     * gets a white background and black text. The specific ids are checked before the box media
     * case, so they take priority.
     */
    fun setColorZone(data: Data?, view: ViewGroup, tvType: AppCompatTextView?, tvTittle: AppCompatTextView?, viewLine: View?) {
        if (isZoneHorizontal(data!!.zoneId!!) && viewLine != null) {
            viewLine.visibility = View.GONE
        }
        if (data.zoneId != null && data.zoneId == 1961026 && data.isNewZone == true) {
            view.setBackgroundColor(Color.parseColor("#1FAB89"))
            tvType?.setTextColor(Color.WHITE)
            tvTittle?.setTextColor(Color.WHITE)
        } else if (data.zoneId != null && data.zoneId == 1961427 && data.isNewZone == true) {
            view.setBackgroundColor(Color.parseColor("#FF9999"))
            tvType?.setTextColor(Color.WHITE)
            tvTittle?.setTextColor(Color.WHITE)
        } else if (data.zoneId != null && data.zoneId == 1961580 && data.isNewZone == true) {
            view.setBackgroundColor(Color.parseColor("#71C9CE"))
            tvType?.setTextColor(Color.WHITE)
            tvTittle?.setTextColor(Color.WHITE)
        } else if (data.isNewZone && data.isBoxMedia) {
            view.setBackgroundColor(Color.parseColor("#000000"))
        } else {
            view.setBackgroundColor(Color.parseColor("#FFFFFF"))
            tvType?.setTextColor(Color.BLACK)
            tvTittle?.setTextColor(Color.BLACK)
        }
    }

    /**
     * Concrete subclass that forwards every touch to VccOnTouchHandler unchanged.
     */
    class MyTouch : VccOnTouchHandler() {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return super.onTouch(v, event)
        }
    }

    /**
     * Concrete subclass that forwards every scroll change to VccScrollHandler unchanged.
     */
    class MyScroll : VccScrollHandler() {
        override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            super.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
}
