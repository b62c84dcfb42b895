/*
 * Binds a normal video row: the thumbnail, the title and a tap listener that passes the item to
 * the shared callback. It also compares the item's type with a type code read from preferences to
 * decide whether layoutPhotoCount is shown.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.databinding.LayoutItemNormalListVideoBinding
import vcc.mobilenewsreader.mutilappnews.model.News
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.OnClickListVideo

class ListVideoNormalHolder(val binding: LayoutItemNormalListVideoBinding, private val callBack: OnClickListVideo) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: News?, context: Context) {
        // Logs the item's fields together with the stored type; the same preference is read again
        // below.
        LogUtils.d("ListVideoNormalHolder bind: ${data?.avatar} --- ${data?.title} --- ${data?.type} --- ${PrefsUtil.getInstance(context).getPref("TYPE_DETAIL_VIDEO", "-999999").toInt()}")
        if (data != null) {
            val type = data.type
            // Parses the stored TYPE_DETAIL_VIDEO string, with -999999 as the default passed to
            // getPref.
            val detailVideo = PrefsUtil.getInstance(context).getPref("TYPE_DETAIL_VIDEO", "-999999").toInt()
            // For example, type 5 against a stored 5 shows layoutPhotoCount, while a null type or
            // any mismatch hides it.
            if (type != null && type == detailVideo) {
                binding.layoutPhotoCount?.visibility = View.VISIBLE
            } else {
                binding.layoutPhotoCount?.visibility = View.GONE
            }
        } else {
            // A null item also hides it, and the image and title below are still set from null
            // values.
            binding.layoutPhotoCount?.visibility = View.GONE
        }
        ImageUtils.loadGlideCate(context, data?.avatar, binding.imThumb)
        binding.tvTitle.text = data?.title
        // The listener captures this bind's item, so a recycled row reports the data it was last
        // bound to.
        binding.root.setOnClickListener {
            callBack.onClickItemNormalVideo(data)
        }
    }
}
