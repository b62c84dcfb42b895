/*
 * Fills an article's source line and a horizontal list of tag chips. The copy button and the tag
 * adapter get the detail callback and the native-type flag.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.home.TrendAdapter
import vcc.mobilenewsreader.mutilappnews.databinding.ItemTagNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.DialogUtils

class DetailTagHolder(private val binding: ItemTagNativeBinding, val context: Context, private val callbackDetailNative: OnClickDetailNative?) : RecyclerView.ViewHolder(binding.root) {


    fun setData(data: ChildNewsDetailNative, isNativeType: Boolean) {

        // Source handling happens only when sourceUrl has text. The label is set only if sourceObj
        // is non-null, while the copy button opens a dialog with the URL.
        if (!data.sourceUrl.isNullOrEmpty() && data.sourceUrl!!.isNotEmpty()) {
            data.sourceObj?.let {
                binding.tvSource.text = it
            }
            binding.btnCopySource.setOnClickListener {
                DialogUtils.showCustomDialogCopy(context, data.sourceUrl)
            }
        }

        binding.rclDetailTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A fresh TrendAdapter is built on each bind from a copy of the tags. When tags is null,
        // no adapter is created and the list keeps whatever adapter it already had.
        val adapter: TrendAdapter? = data.tags?.toMutableList()?.let { TrendAdapter(context, R.layout.item_child_tags_native, it, callbackDetailNative, true, isNativeType, false) }
        adapter?.let {
            binding.rclDetailTag.adapter = it
        }
    }
}
