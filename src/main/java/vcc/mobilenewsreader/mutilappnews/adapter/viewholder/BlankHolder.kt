package vcc.mobilenewsreader.mutilappnews.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An empty row (item_blank) for view types that show nothing.
 */
class BlankHolder(view: View) : RecyclerView.ViewHolder(view)
