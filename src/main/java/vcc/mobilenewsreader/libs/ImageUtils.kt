/*
 * Loads an avatar URL into an ImageView with Glide, showing the default avatar when the URL is
 * missing or blank or the load fails.
 */
package vcc.mobilenewsreader.libs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.jvm.JvmStatic

object ImageUtils {
    @JvmStatic
    @SuppressLint("UseCompatLoadingForDrawables")
    @Synchronized
    fun loadGlide(
        mContext: Context?,
        url: String?,
        imageView: ImageView?
    ) {
        if (mContext == null) {
            return
        }
        try {
            // Whitespace-only URLs like "  " also skip Glide.
            if (url.isNullOrEmpty() || url.trim().isEmpty()) {
                if (imageView != null) {
                    imageView.setImageDrawable(imageView.context.resources.getDrawable(R.drawable.ic_avt_default))
                }
                return
            }

            // The later AUTOMATIC disk strategy replaces NONE; the memory cache is skipped and a
            // half-size thumbnail loads first.
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .thumbnail(0.5f)
                .placeholder(R.drawable.bg_transparent)
                .error(R.drawable.ic_avt_default)

            requestBuilder.into(imageView!!)

        } catch (e: Exception) {
            e.stackTrace
        }
    }
}
