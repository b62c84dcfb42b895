/*
 * Binds the footer under an article: comment and share counts, plus four buttons whose clicks this
 * holder handles itself and forwards to OnClickDetailNative. setData must run before a click,
 * because it stores the news item that onClick passes to the callbacks and registers the
 * listeners.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemShareBottomBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

class DetailShareBottomHolder(private val binding: ItemShareBottomBinding, val context: Context, private val callbackDetailNative: OnClickDetailNative?) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    var news: ChildNewsDetailNative? = null

    /**
     * Returns early when ViewUtils says a click can't be taken yet. The comment button forwards
     * only when the item has a commentUrl, while the share buttons pass the whole item, which may
     * be null.
     */
    override fun onClick(p0: View?) {
        if (!ViewUtils.getInstance().canClick()) return
        when (p0?.id) {
            R.id.btn_bottom_share_comment -> {
                news?.commentUrl?.let {
                    callbackDetailNative?.onCLickComment(it)
                }
            }
            R.id.btn_bottom_share_fb -> {
                callbackDetailNative?.onCLickShareFB(news)
            }
            R.id.btn_bottom_share_fb_message -> {
                callbackDetailNative?.onCLickShareMessage(news)
            }
            R.id.btn_bottom_share_message -> {
                callbackDetailNative?.onCLickShareZaLo(news)
            }
        }
    }

    fun setData(data: ChildNewsDetailNative) {
        try {
            this.news = data
            // A count of 0 or less leaves the text untouched. Counts above 1000 are shown in
            // thousands using integer division, so 2500 shows as "2 K" and exactly 1000 stays
            // "1000".
            data.commentCount?.toInt()?.let { commentCount ->
                if (commentCount > 0) {
                    binding.tvNewsDetailViewCmt.text = String.format("%s %s", commentCount, context.getString(R.string.comment))
                    if (commentCount > 1000) {
                        binding.tvNewsDetailViewCmt.text = String.format("%s %s", (commentCount / 1000).toString() + " K", context.getString(R.string.comment))
                    }
                }
            }
            data.shareCount?.toInt()?.let { shareCount ->
                if (shareCount > 0) {
                    binding.tvNewsDetailViewShareBottom.text = String.format("%s %s", shareCount, context.getString(R.string.share))
                    if (shareCount > 1000) {
                        binding.tvNewsDetailViewShareBottom.text = String.format("%s %s", (shareCount / 1000).toString() + " K", context.getString(R.string.share))
                    }
                }
            }
            // Listeners are registered again on every bind; each one points at this holder, so
            // clicks use whichever news item was bound last.
            binding.btnBottomShareComment.setOnClickListener(this)
            binding.btnBottomShareFb.setOnClickListener(this)
            binding.btnBottomShareFbMessage.setOnClickListener(this)
            binding.btnBottomShareMessage.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
