package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A comment text that, with read-more enabled, folds a long text to MAX_LINES lines ending in an
 * ellipsis; a tap unfolds it.
 */
class ExtensionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var isReadMoreEnable = false

    /** countLine is the line count the full text takes at this width. */
    fun setLine(countLine: Int, content: String) {
        text = content
        if (!isReadMoreEnable || countLine <= MAX_LINES) {
            maxLines = Int.MAX_VALUE
            setOnClickListener(null)
            return
        }
        maxLines = MAX_LINES
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener {
            maxLines = Int.MAX_VALUE
            ellipsize = null
            setOnClickListener(null)
        }
    }

    companion object {
        private const val MAX_LINES = 5
    }
}
