package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import vcc.mobilenewsreader.mutilappnews.R

/** A SwipeRefreshLayout whose spinner is drawn in the app colour. */
class ColoredSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeResources(R.color.colorPrimaryDark)
    }
}
