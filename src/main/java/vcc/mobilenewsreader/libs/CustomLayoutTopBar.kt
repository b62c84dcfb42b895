/*
 * Inflates the top-bar layout into itself, keeps references to its child views and forwards taps
 * on the search icon, news strip, coupon icon and avatar to the current OnClickCustomTopBar.
 * Callers then set the avatar state, coupon visibility and news-count badge. All of this uses the
 * references that bindView caches, which the init block fills first.
 */
package vcc.mobilenewsreader.libs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale

class CustomLayoutTopBar(context: Context?, attributeSet: AttributeSet?) :
    ConstraintLayout(context!!, attributeSet) {

    private var imgSearch: AppCompatImageView? = null
    private var linNews: LinearLayout? = null
    var imgCoupon: AppCompatImageView? = null
    var imgAvt: AppCompatImageView? = null
    var frameAvt: ConstraintLayout? = null
    var onClickCustomTopBar: OnClickCustomTopBar? = null
    var imgPolygon: AppCompatImageView? = null
    var imgLogoNlD: AppCompatImageView? = null
    var numNewsHeader: TextView?= null
    var txtAvtTopBar: AppCompatTextView? = null
    init {
        bindView()
    }

    private fun initView() {}

    /**
     * Inflating with this as root attaches the layout as children of the bar; an id missing from
     * the layout leaves its field null.
     */
    fun bindView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_top_bar_nld, this)

        imgSearch = view?.findViewById(R.id.img_search_stock)
        linNews = view?.findViewById(R.id.linearLayout2)
        imgCoupon = view?.findViewById(R.id.imgCoupon)
        imgLogoNlD = view?.findViewById(R.id.logo_nld)
        imgAvt = view?.findViewById(R.id.img_avt_top_bar)
        txtAvtTopBar = view?.findViewById(R.id.txtAvtTopBar)
        imgPolygon = view?.findViewById(R.id.imgPolygon)
        frameAvt = view?.findViewById(R.id.frameAvt)
        numNewsHeader = view?.findViewById(R.id.num_news_header)

        // Each listener reads onClickCustomTopBar when tapped, so a callback set later via
        // setCallBack still gets clicks; with none set, taps do nothing.
        imgSearch?.setOnClickListener {
            onClickCustomTopBar?.onClickTopBar()
        }

        linNews?.setOnClickListener {
            onClickCustomTopBar?.onClick2TopBar()
        }

        imgCoupon?.setOnClickListener {
            onClickCustomTopBar?.onclickCoupon()
        }

        imgAvt?.setOnClickListener {
            onClickCustomTopBar?.onClickAvt()
        }
        initView()
    }

    /**
     * Waits for the next layout pass, when imgCoupon has its final position, then calls action
     * once with it; the listener removes itself first, and imgCoupon must exist.
     */
    fun getGiftPosition(action: (v: View) -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val location = IntArray(2)
                imgCoupon?.getLocationInWindow(location)
                action.invoke(imgCoupon!!)
            }
        })
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getViewLogo method.
     */
    @get:JvmName("viewLogoValue") val viewLogo get() = getViewLogo()
    fun getViewLogo(): AppCompatImageView {
        return imgLogoNlD!!
    }

    /**
     * GONE frees the icon's space in the layout, unlike INVISIBLE.
     */
    fun hideShowCoupon(isShow: Boolean) {
        if (isShow) {
            imgCoupon?.visibility = View.VISIBLE
        } else {
            imgCoupon?.visibility = View.GONE
        }
    }

    fun onClickCustomTopBar(onClickCustomTopBar: OnClickCustomTopBar) {
        this.onClickCustomTopBar = onClickCustomTopBar
    }

    fun setCallBack(onClickCustomTopBar: OnClickCustomTopBar) {
        this.onClickCustomTopBar = onClickCustomTopBar
    }

    /**
     * Logged out shows the default icon without the polygon; logged in picks, in order, the URL
     * image, the name's initial, then the default icon, all with the polygon.
     */
    @RequiresApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setImageAvt(
        _isLogin: Boolean,
        _urlAvt: String? = "",
        _name: String? = ""
    ) {
        if (!_isLogin) {
            imgAvt?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_avt_default))
            imgAvt?.visibility = View.VISIBLE
            txtAvtTopBar?.visibility = View.GONE
            imgPolygon?.visibility = View.GONE
        } else {
            // Null, empty and the literal text "null" all count as no URL.
            if (_urlAvt.isNullOrEmpty() || (_urlAvt == "null")) {
                if (!_name.isNullOrBlank()) {
                    // A non-blank name keeps a character after trim, e.g. "  news reader" gives
                    // 'n', shown as "N".
                    val first =
                        _name.trim()[0]
                    txtAvtTopBar?.text = first.toString().uppercase(Locale.ROOT)
                    txtAvtTopBar?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.border_gray))
                    txtAvtTopBar?.visibility = View.VISIBLE
                    imgAvt?.visibility = View.GONE
                    imgPolygon?.visibility = View.VISIBLE
                } else {
                    imgAvt?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_avt_default))
                    imgAvt?.visibility = View.VISIBLE
                    txtAvtTopBar?.visibility = View.GONE
                    imgPolygon?.visibility = View.VISIBLE
                }
            } else {
                // Glide shows the default avatar if this load fails.
                ImageUtils.loadGlide(
                    context,
                    _urlAvt,
                    imgAvt
                )
                imgAvt?.visibility = View.VISIBLE
                txtAvtTopBar?.visibility = View.GONE
                imgPolygon?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Zero returns early, leaving any earlier count and visibility untouched; updateNumber(5) then
     * updateNumber(0) still shows "5".
     */
    fun updateNumber(number: Int) {
        if (number == 0)
            return
        numNewsHeader?.visibility = View.VISIBLE
        numNewsHeader?.text = number.toString()
    }
}
