/*
 * Extension helpers for views, text input, lists, URLs, hashing, number formatting and JSON.
 * Several accept nullable receivers and return early or skip the call on null. Several catch
 * exceptions and fall back to false, an empty string or no action. @JvmName wrappers give Java
 * callers names that don't clash with the extensions. The RecyclerView visibility helper finds the
 * item view by position and delegates to the View version.
 */
package vcc.mobilenewsreader.mutilappnews.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.security.MessageDigest
import java.text.DecimalFormat
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.MyWebViewFragment

/**
 * Only the after-change callback is forwarded; a null Editable arrives as the string "null".
 */
@Suppress("DEPRECATION")
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        afterTextChanged.invoke(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
})


/**
 * Rows match by compare and contents by equals. The diff runs on the calling thread and dispatches
 * granular notifications, so the adapter must already expose newList.
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(oldList: List<T>, newList: List<T>, compare: (T, T) -> Boolean) {
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare(oldList[oldItemPosition], newList[newItemPosition])
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    })

    result.dispatchUpdatesTo(this)
}

/**
 * The extension compiles to a static method with this wrapper's name and parameter, hence the
 * distinct JVM name.
 */
@Suppress("KotlinConstantConditions")
@JvmName("checkOpenableWebViewInDetailOf")
fun checkOpenableWebViewInDetail(url: String?) = url.checkOpenableWebViewInDetail()

fun String?.checkOpenableWebViewInDetail(): Boolean {

    try {
        if (this?.contains("nld.com.vn") == true ||
                this?.contains("http") == false ||
                this?.contains("https") == false ||
                this?.contains("danh-cho-ban-doc-vip") == true) {
            return false
        }
    } catch (ex: Throwable) {
        ex.printStackTrace()
        return false
    }
    return true
}


/**
 * Walks the fragment tree depth first, dismissing each DialogFragment and then recursing into its
 * child manager; the state-loss variant avoids an exception after state is saved.
 */
fun dismissAllDialog(fragmentManager: FragmentManager?) {
    val fragments = fragmentManager?.fragments
    if (!fragments.isNullOrEmpty()) {
        fragments.forEach {
            if (it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
            dismissAllDialog(it.childFragmentManager)
        }

    }

}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

/**
 * Null or false uses GONE, which releases layout space.
 */
fun View?.visible(isVisible: Boolean?) {
    this?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
}


fun View?.hide() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}


fun String?.openBrowser(mContext: Context?) {
    try {

        if (this.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
        // Needed to start from a non-Activity context; a missing handler throws and is caught
        // below.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContext?.startActivity(intent)
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }

}

@JvmName("openBrowserUrl")
fun openBrowser(url: String?, mContext: Context?) = url.openBrowser(mContext)

fun String?.openMyWebView(navigationManager: NavigationManager?) {
    try {

        if (this.isNullOrEmpty()) return
        // Strings not starting with "http" are ignored; https passes this check.
        if (!this.startsWith("http")) return
        navigationManager?.openDialogFragment(MyWebViewFragment.newInstance(this), true, NavigationManager.LayoutType.ADD)
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }

}

inline fun <E, T : Collection<E>?> T.whenNotNullNorEmpty(func: (T) -> Unit) {
    if (this != null && !this.isEmpty()) {
        func(this)
    }
}

fun Long.formatMoney(): String {
    return try {
        // In a comma-grouping locale 1234567 becomes "1,234,567" and then "1.234.567"; failure
        // returns an empty string.
        DecimalFormat("#,###").format(this).replace(",", ".")
    } catch (ex: Exception) {
        ""
    }
}

fun Activity.getActionBarSize(): Int {
    val typedValue = TypedValue()
    return if (this.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        TypedValue.complexToDimensionPixelSize(typedValue.data, this.resources.displayMetrics)
    } else {
        // Pixel fallback when actionBarSize does not resolve.
        150
    }
}

fun String.toMD5(): String {
    var md5 = ""
    try {
        val digest = MessageDigest.getInstance("MD5")
        val bytes = digest.digest(this.replace(Regex("https://", RegexOption.IGNORE_CASE), "").replace(Regex("http://", RegexOption.IGNORE_CASE), "").toByteArray())
        md5 = bytes.joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return md5
}

/**
 * Loads the config via ConfigResponse on each call; only isChangeTheme true applies a
 * zero-saturation filter on a hardware layer, graying the view and its children.
 */
fun View.setThemeBlackAndWhite(context: Context?) {
    val responseConfig = ConfigResponse.getResponseFromJson(context)
    if (responseConfig != null) {
        val objectAds = responseConfig.mObjectAds
        if (objectAds != null) {
            if (objectAds.isChangeTheme == true) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)

                val paint = Paint()
                paint.colorFilter = ColorMatrixColorFilter(matrix)
                this.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            }
        }
    }
}


@JvmName("setThemeBlackAndWhiteView")
fun setThemeBlackAndWhite(view: View, context: Context?) = view.setThemeBlackAndWhite(context)

fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_ANY) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int = snapMode
        override fun getVerticalSnapPreference(): Int = snapMode
    }
    // -1 means no target and is skipped; snapMode applies to both axes.
    if (position == -1) return
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

@JvmName("visibleHeightPercentageOf")
fun getVisibleHeightPercentage(recyclerView: RecyclerView, position: Int) = recyclerView.getVisibleHeightPercentage(position)

/**
 * The cast throws unless a LinearLayoutManager is set; a position with no laid-out view returns
 * 0.0.
 */
fun RecyclerView.getVisibleHeightPercentage(position: Int): Double {
    val lManager = layoutManager as LinearLayoutManager
    val bounds = Rect()
    getGlobalVisibleRect(bounds)
    val wantedView: View = lManager.findViewByPosition(position) ?: return 0.0
    return getVisibleHeightPercentage(wantedView)
}

fun getVisibleHeightPercentage(view: View): Double {
    val itemRect = Rect()
    // False means no part is visible, giving 0.0 below.
    val isParentViewEmpty = view.getLocalVisibleRect(itemRect)

    // Find the height of the item.
    val visibleHeight = itemRect.height().toDouble()
    // For example, 100 visible of 400 measured pixels gives 25.0; a zero height makes the Double
    // division NaN or Infinity, not an exception.
    val height = view.measuredHeight

    // Get visible height percentage.
    val viewVisibleHeightPercentage = visibleHeight / height * 100
    return if (isParentViewEmpty) {
        viewVisibleHeightPercentage
    } else {
        0.0
    }
}

/**
 * Null becomes the literal "null"; a new Gson is built on each call.
 */
fun Any?.toJson(): String = if (this == null) "null" else Gson().toJson(this)
