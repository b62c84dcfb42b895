package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import vcc.mobilenewsreader.mutilappnews.R

/**
 * The bar under a news row: the source name, an arrow that opens or closes the related news, and
 * a share button.
 */
class CustomLayoutCommentShare @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnClickViewListener {
        fun onClickRelation(isShow: Boolean)
        fun onClickShare()
    }

    private var listener: OnClickViewListener? = null
    private var isShowRelation = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_comment_share, this, true)
    }

    private val tvSource: TextView? = findViewById(R.id.tvSourceCommentShare)
    private val imgArrow: ImageView? = findViewById(R.id.imgArrowRelation)

    init {
        imgArrow?.setOnClickListener { clickRelation() }
        findViewById<View>(R.id.imgShareCommentShare)?.setOnClickListener { listener?.onClickShare() }
    }

    fun setOnClickViewListener(listener: OnClickViewListener?) {
        this.listener = listener
    }

    fun setSourceName(name: String?) {
        tvSource?.text = name
    }

    /** VISIBLE when the related news are open: the arrow then points up. */
    fun changeArrow(visibility: Int) {
        isShowRelation = visibility == View.VISIBLE
        imgArrow?.visibility = View.VISIBLE
        imgArrow?.setImageResource(if (isShowRelation) R.drawable.ic_up else R.drawable.ic_down)
    }

    /** Toggles the related news, as a tap on the arrow does. */
    fun clickRelation() {
        changeArrow(if (isShowRelation) View.GONE else View.VISIBLE)
        listener?.onClickRelation(isShowRelation)
    }
}
