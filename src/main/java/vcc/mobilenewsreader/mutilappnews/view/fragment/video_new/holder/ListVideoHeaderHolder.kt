/*
 * Binds the header row: it fills the zone name, title and summary from a News item and wires three
 * share icons to the shared callback.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.holder

import androidx.recyclerview.widget.RecyclerView

import vcc.mobilenewsreader.mutilappnews.databinding.LayoutItemHeaderListVideoBinding
import vcc.mobilenewsreader.mutilappnews.model.News
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.OnClickListVideo

class ListVideoHeaderHolder(val binding: LayoutItemHeaderListVideoBinding, private val callBack: OnClickListVideo) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: News?) {
        try {
            // Uses source when zoneName is null; a null item leaves the text empty.
            binding.txtNameZoneHeader.text = data?.zoneName ?: data?.source
            binding.textViewTitle.text = data?.title
            binding.txtDescription.text = data?.sapo

            // Each icon sends its own key with the same item, so the screen decides where to
            // share.
            binding.imgFacebook.setOnClickListener {
                callBack.onClickShare("facebook", data)
            }
            binding.imgZalo.setOnClickListener {
                callBack.onClickShare("zalo", data)
            }
            binding.imgLinkOut.setOnClickListener {
                callBack.onClickShare("", data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
