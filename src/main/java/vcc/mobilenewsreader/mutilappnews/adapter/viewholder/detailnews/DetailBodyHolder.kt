/*
 * Binds one body block of an article to an image and a text view. A photo is taken from imgobject,
 * or else from the first grid image. Its tap opens either the whole grid or a one-image list. The
 * text comes from the first non-null of several fields, is parsed as HTML, and its links are
 * rerouted to the callback. Size, font, bold and italic depend on the block type, nativeType and
 * whether a photo is present. Every bind sets visibility, listener, typeface and colours again, so
 * a recycled row carries nothing over from its earlier block.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Img
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgarr
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils

/**
 * One block of a native article's body (item_detail_body): a text block (paragraph, heading,
 * content, quote, caption) or a photo (single or the first of an album row) with its caption.
 * Text follows the chosen size, font and background; links open through onClickLinkInPage and
 * a photo opens full screen.
 */
class DetailBodyHolder(itemView: View, private val callback: OnClickDetailNative?) : RecyclerView.ViewHolder(itemView) {
    private val img: ImageView = itemView.findViewById(R.id.img_body)
    private val tv: TextView = itemView.findViewById(R.id.tv_body)

    fun setData(item: ChildNewsDetailNative, nativeType: Boolean) {
        val context = itemView.context
        // A single photo wins over an album row; an empty grid counts as no photo.
        val photo = item.imgobject ?: item.imgListGrid?.firstOrNull()
        img.visibility = if (photo != null) View.VISIBLE else View.GONE
        if (photo != null) {
            ImageUtils.loadGlide(context, photo.src, img)
            img.setOnClickListener {
                // Album rows open the full grid at index 0. A single photo is wrapped in a
                // one-entry list of one Img.
                if (item.imgListGrid != null) callback?.onShowFullImageGrid(item.imgListGrid!!, 0)
                else callback?.onShowFullImage(listOf(Imgarr(1, listOf(Img(photo.src, photo.original_img, photo.size)))), 0)
            }
        }
        // With quote "Hi" and starNameCaption "An", this gives “Hi”, a line break, then "— An".
        // Without a star name it gives just “Hi”.
        val quote = item.quote?.let { q -> item.starNameCaption?.let { "“$q”\n— $it" } ?: "“$q”" }
        // "content" blocks keep their value wrapped in brackets (see setUpListNew).
        val text = item.value ?: item.values?.removeSurrounding("[", "]") ?: item.valueContentV2 ?: quote ?: item.caption
        // A null, empty or whitespace-only text hides the view, though the spans below are still
        // built.
        tv.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        // Compact HTML mode, then trim, drops the leading and trailing line breaks left by block
        // tags. Null text becomes an empty string.
        val spans = SpannableString(HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).trim())
        // Each link is replaced in place by a span covering the same range, whose click sends the
        // URL to onClickLinkInPage with false.
        for (link in spans.getSpans(0, spans.length, URLSpan::class.java)) {
            spans.setSpan(object : URLSpan(link.url) {
                override fun onClick(widget: View) {
                    callback?.onClickLinkInPage(url, false)
                }
            }, spans.getSpanStart(link), spans.getSpanEnd(link), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Removing the original span leaves the callback span as the only handler for that
            // range.
            spans.removeSpan(link)
        }
        tv.text = spans
        // Without this movement method, the link spans would not react to taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        // Base text size: 19 for h1 to h6, 14 under a photo, otherwise 17. For example, an "h3"
        // block gives 19, and a "p" block that carries imgobject gives 14.
        val base = if (item.type?.matches(Regex("h[1-6]")) == true) 19 else if (photo != null) 14 else 17
        // In non-native mode, the typeface is reset to normal, which clears any bold or italic
        // left on this recycled view by its previous block.
        if (nativeType) CommonUtils.changeFontTextViewNormal12(context, tv, item.font, item.sizeText, false, base)
        else tv.setTypeface(Typeface.create(tv.typeface, Typeface.NORMAL), Typeface.NORMAL)
        // Bold and italic are applied on top of the current typeface, so a heading that also has a
        // quote or photo ends up bold italic.
        if (item.type?.matches(Regex("h[1-6]")) == true) tv.setTypeface(tv.typeface, Typeface.BOLD)
        if (quote != null || photo != null || item.type == "caption_grib_album") tv.setTypeface(tv.typeface, Typeface.ITALIC)
        // Background 4 is the night one: light text on dark.
        val bg = when (item.typeColorBackground) {
            2 -> R.color.color_background2
            3 -> R.color.color_background3
            4 -> R.color.color_background4
            else -> android.R.color.white
        }
        itemView.setBackgroundColor(ContextCompat.getColor(context, bg))
        // White text only on the dark background 4; the three other backgrounds use black.
        tv.setTextColor(if (item.typeColorBackground == 4) Color.WHITE else Color.BLACK)
    }
}
