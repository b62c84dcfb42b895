/*
 * Converts between dp and pixels, reads optional JSON fields, and loads remote images into views
 * with Glide or Picasso. Most loaders follow one path: return at once if the context is null, show
 * a local drawable for a null or blank URL, and otherwise build a request with placeholder and
 * error drawables and hand it to the library. Requests finish asynchronously after the method
 * returns, so the progress bars passed in are hidden later from listeners or callbacks. The
 * @Synchronized loaders share only the ImageUtils object's monitor, which covers building the
 * request, not the download. loadImageFullSize falls back to loadGlide on failure, and
 * loadGlideConverted rewrites its URL through convertDomainAva first.
 */
package vcc.mobilenewsreader.mutilappnews.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.net.URI
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import vcc.mobilenewsreader.mutilappnews.R

object ImageUtils {
    /**
     * Uses the system display metrics rather than an app context. With density 2.0, 16dp gives 16
     * * 2.0 = 32px after rounding.
     */
    fun dpToPx(dp: Float): Int {
        return Math.round(dp * Resources.getSystem().displayMetrics.density)
    }

    fun pxToDp(px: Float): Float {
        // densityDpi / 160 is the same scale factor as density. At 320 dpi the divisor is 2, so
        // 48px gives 24dp, kept as a fractional value.
        return px / (Resources.getSystem().displayMetrics.densityDpi / 160f)
    }
    /**
     * Returns null only when the key is absent. A key that is present with a value org.json cannot
     * read as an int makes getInt throw JSONException.
     */
    fun getIntValue(key: String, item: JSONObject): Int? {
        return if (item.has(key)) item.getInt(key) else null
    }

    fun getStringValue(key: String, item: JSONObject): String? {
        return if (item.has(key)) item.getString(key) else null
    }

    /**
     * Reparses the argument's toString() text, so it accepts a JSONArray, a String holding array
     * JSON, or anything whose text is array JSON.
     */
    fun objectToJSONArray(`object`: Any): JSONArray {
        var `object`: Any? = `object`
        var array: JSONArray? = null
        try {
            // nextValue() reads only the first JSON value in the text, which may be an object,
            // array, string, number or boolean.
            `object` = JSONTokener(`object`.toString()).nextValue()
        } catch (e: JSONException) {
            e.printStackTrace()
            `object` = null
        }

        if (`object` is JSONArray) {
            array = `object`
        }
        // Callers must pass something whose text parses to a JSON array. For a parse error or any
        // other value type, array stays null and the non-null assertion throws.
        return array!!
    }

    // Points the URL at the 300px-wide thumbnail unless it is already a resized image
    private fun convertDomainAva(url: String?): String {
        // A null or empty URL gives an empty string, and loadGlideConverted still passes that to
        // Glide.
        if (url.isNullOrEmpty()) {
            return ""
        }
        var result: String = url
        // Only URLs without either path marker are rewritten, so running the rewrite twice adds
        // the marker only once.
        if (!result.contains("/thumb_w/") && !result.contains("/zoom/")) {
            // URI parsing throws URISyntaxException on malformed input. In loadGlideConverted that
            // lands in the catch that shows the error drawable.
            val host = URI(result).host
            if (!host.isNullOrEmpty()) {
                // Inserts the size segment right after the host. For host H and path /a.jpg the
                // result is H/thumb_w/300/a.jpg. replace swaps every occurrence of the host text,
                // including any repeat later in the URL.
                result = result.replace(host, "$host/thumb_w/300")
            }
        }
        return result
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadGlideFloatingButton(mContext: Context?, url: String?, image: ImageView) {
        if (mContext == null) {
            return
        }
        try {
            // trim { it <= ' ' } strips spaces and control characters, so a URL of only whitespace
            // counts as blank and gets the transparent drawable.
            if (                url == null ||
                url.isEmpty() || url.trim { it <= ' ' }.length == 0
            ) {
                image.setImageDrawable(
                    ContextCompat.getDrawable(
                        image.context,
                        R.drawable.bg_transparent
                    )
                )
                return
            }

            // skipMemoryCache(true) keeps the result out of Glide's memory cache, so each call
            // reads from disk or the network. thumbnail(0.5f) loads a half-size version in
            // parallel to show first.
            Glide.with(mContext)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .thumbnail(0.5f)
                .placeholder(R.drawable.ic_bg_point_review_car)
                .error(R.drawable.ic_bg_point_review_car)
                .into(image)

        } catch (e: Exception){
            e.printStackTrace()
        }
    }
    @JvmStatic
    @SuppressLint("UseCompatLoadingForDrawables")
    @Synchronized
    fun loadGlide(mContext: Context?, url: String?, imageView: ImageView?) {
        if (mContext == null) {
            return
        }
        try {
            if (imageView != null) {
                // Clearing first cancels any earlier Glide request on this view, so a late result
                // cannot overwrite what this call sets.
                Glide.with(mContext).clear(imageView)
            }
            if (
                url == null ||
                url.isEmpty() || url.trim { it <= ' ' }.length == 0
            ) {
                imageView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.img_load_error
                    )
                )
                return
            }
            // The second diskCacheStrategy call replaces the first, so the request uses AUTOMATIC
            // disk caching and skips the memory cache.
            val builder = Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .thumbnail(0.5f)
                .placeholder(R.drawable.bg_transparent)
                .error(R.drawable.img_load_error)

            // A null imageView makes the assertion throw here, and the catch below swallows it, so
            // nothing is loaded.
            builder.into(imageView!!)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    @JvmStatic
    @SuppressLint("UseCompatLoadingForDrawables")
    @Synchronized
    fun loadGlideBlackPlaceholder(mContext: Context?, url: String?, imageView: ImageView?, placeHolderResourcesId:Int = R.drawable.background_menu_acc) {
        if (mContext == null) {
            return
        }
        try {
            if (
                url == null ||
                url.isEmpty() || url.trim { it <= ' ' }.length == 0
            ) {
                // This method loads through either library, so requests from both are cancelled
                // before the error drawable is set. Otherwise a pending load could replace it
                // later.
                if (imageView != null) {
                    Glide.with(mContext).clear(imageView)
                    Picasso.get().cancelRequest(imageView)
                }
                imageView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.img_load_error
                    )
                )
                return
            }
            // The suffix check is case-sensitive and ignores query strings, so only URLs that
            // literally end in .gif go to Glide, which can play animated GIFs.
            if (url.endsWith(".gif")) {
                val builder = Glide.with(mContext)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .thumbnail(0.5f)
                    .placeholder(placeHolderResourcesId)
                    .error(R.drawable.img_load_error)
                builder.into(imageView!!)
            } else {

                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. fit() waits until
                // the view is measured and resizes to its bounds, and centerInside keeps the whole
                // image visible inside them.
                Picasso.get()
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(placeHolderResourcesId)
                    .error(R.drawable.img_load_error)
                    .fit()
                    .centerInside()
                    .into(imageView)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @Synchronized
    fun loadAvatarRoundedCorners(context: Context, senderAvatar:String, avata: ImageView?) {

        try {

            // CenterCrop runs before RoundedCorners, so the 8-pixel corner radius is applied to
            // the cropped image.
            val options: RequestOptions = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(8))

            if(avata != null) {
                Glide.with(context)
                    .load(senderAvatar)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .thumbnail( 0.5f )
                    .placeholder(R.drawable.ic_avata_default)
                    .error(R.drawable.img_load_error)

                    .into(avata)
            }

        } catch ( e:Exception){
            e.stackTrace
        }

        val requestOptions = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(8))


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Synchronized
    fun loadImageGlide(mContext: Context?, uri: String?, progesbar: ProgressBar, image: AppCompatImageView?) {
        if (mContext == null) {
            return
        }
        try {
            if (
                uri == null ||
                uri.isEmpty() || uri.trim { it <= ' ' }.length == 0
            ) {
                image?.setImageDrawable(
                    ContextCompat.getDrawable(
                        image.context,
                        R.drawable.img_load_error
                    )
                )
                return
            }

            val builder = Glide.with(mContext)
                .load(uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .thumbnail(0.5f)
                .placeholder(R.drawable.bg_transparent)
                .error(R.drawable.bg_transparent)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progesbar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progesbar.visibility = View.GONE
                        return false
                    }
                })

            builder.into(image!!)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val requestOptions = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(8))


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Synchronized
    fun loadImageGlideDetail(mContext: Context?, uri: String?, progesbar: ProgressBar, image: ImageView?) {
        if (mContext == null) {
            return
        }
        try {
            if (
                uri == null ||
                uri.isEmpty() || uri.trim { it <= ' ' }.length == 0
            ) {
                image?.setImageDrawable(
                    ContextCompat.getDrawable(
                        image.context,
                        R.drawable.img_load_error
                    )
                )
                return
            }

            val builder = Glide.with(mContext)
                .load(uri)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progesbar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progesbar.visibility = View.GONE
                        return false
                    }
                })
            builder.into(image!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Synchronized
    fun loadImageNative(mContext: Context?, uri: String?,progesbar:ProgressBar, image: ImageView?) {
        if (mContext == null) {
            return
        }
        try {
            if (
                uri == null ||
                uri.isEmpty() || uri.trim { it <= ' ' }.length == 0
            ) {
                image?.setImageDrawable(
                    ContextCompat.getDrawable(
                        image.context,
                        R.drawable.img_load_error
                    )
                )
                return
            }
            // GIF URLs go to Glide with a listener, and other URLs go to Picasso with a Callback.
            // Either path hides progesbar when the load ends, whether it succeeded or not.
            if (uri.endsWith(".gif")) {
                val builder = Glide.with(mContext)
                    .load(uri)
                    .skipMemoryCache(true)
                    .thumbnail( 0.5f )

                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.img_load_error)
                    .placeholder(R.drawable.bg_transparent)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            progesbar.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            progesbar.visibility = View.GONE
                            return false
                        }
                    })
                builder.into(image!!)
            } else {
                val requestCreator = Picasso.get()
                    .load(uri)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.bg_transparent)
                    .error(R.drawable.img_load_error)
                    .fit()
                    .centerInside()
                // Picasso's Callback fires once the final image or the error drawable is in place,
                // so both outcomes hide the progress bar.
                requestCreator.into(image, object : Callback {
                    override fun onSuccess() {
                        progesbar.visibility = View.GONE
                    }

                    override fun onError(e: Exception?) {
                        progesbar.visibility = View.GONE
                    }
                })
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }



    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadImageFullSize(mContext: Context?, uri: String?,progressbar:ProgressBar, image: ImageView?) {
        if (mContext == null) {
            return
        }
        try {
            if (
                uri == null ||
                uri.isEmpty() || uri.trim { it <= ' ' }.length == 0
            ) {
                image?.setImageDrawable(
                    ContextCompat.getDrawable(
                        image.context,
                        R.drawable.img_load_error
                    )
                )
                return
            }

                // Target width in pixels for the displayed bitmap, from DeviceUtil's screen width.
                // It is read once and captured by the target below.
                val requestWidth = DeviceUtil.getInstance().getWidthScreen(mContext)
                // Shows the bitmap at the screen width, keeping its aspect ratio
                val target = object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        progressbar.visibility = View.GONE
                        if (resource.width > 0) {
                            // Scales the height to keep the aspect ratio at screen width,
                            // multiplying before dividing in integer arithmetic. An 800x600 bitmap
                            // on a 1080-pixel screen gives 600 * 1080 / 800 = 810. The width check
                            // avoids division by zero.
                            image?.layoutParams?.height = resource.height * requestWidth / resource.width
                            image?.requestLayout()
                        }
                        image?.setImageBitmap(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        progressbar.visibility = View.GONE
                        // On failure this retries through loadGlide, which loads into the same
                        // view and shows img_load_error if that load also fails.
                        loadGlide(mContext, uri, image)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }
                // asBitmap() with a CustomTarget that sets no size requests the bitmap at its
                // original dimensions. Both caches are bypassed, so every call downloads again.
                Glide.with(mContext)
                    .asBitmap()
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(target)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }









    @JvmStatic
    @SuppressLint("UseCompatLoadingForDrawables")
    @Synchronized
    fun loadGlideCate(mContext: Context?, url: String?, image: ImageView?) {
        try {
            if (
                url == null ||
                url.isEmpty() || url.trim { it <= ' ' }.length == 0
            ) {
                // Clears any pending Glide request before setting the transparent drawable, so a
                // late result cannot replace it.
                if (image != null) {
                    Glide.with(mContext ?: image.context).clear(image)
                }
                image?.setImageDrawable(
                    ContextCompat.getDrawable(
                        image.context,
                        R.drawable.bg_transparent
                    )
                )
                return
            }

            val builder = Glide.with(mContext!!)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .thumbnail(0.5f)
                .placeholder(R.drawable.bg_transparent)
                .error(R.drawable.bg_transparent)
            // Uses the transparent drawable for both placeholder and error, so a failed load
            // leaves the view showing nothing.
            builder.into(image!!)

        } catch (e: java.lang.Exception) {
            e.stackTrace
        }
    }

    @JvmStatic
    @SuppressLint("UseCompatLoadingForDrawables")
    @Synchronized
    fun loadGlideConverted(mContext: Context?, url: String?, imageView: ImageView?) {
        if (mContext == null) {
            return
        }
        // Only null takes this branch. A blank string goes on to convertDomainAva and then to
        // Glide.
        if(url == null){
            if(imageView == null)
                return
            try {
                Glide.with(mContext).clear(imageView)
                imageView.setImageDrawable(
                    imageView.context.resources.getDrawable(
                        R.drawable.img_load_error
                    )
                )
            } catch (e:Exception){
                e.stackTrace
            }
        } else {
            try {
                // Rewrites the URL to the 300px-wide thumbnail form before loading, unless it
                // already holds a resize marker.
                val newUrl = convertDomainAva(url)
                val builder = Glide.with(mContext)
                    .load(newUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.bg_transparent)
                    .error(R.drawable.img_load_error)

                builder.into(imageView!!)
            } catch (e:java.lang.Exception) {
                // Exceptions from URL rewriting or request building end here and show the error
                // drawable. A null imageView skips setting it through the safe call.
                e.stackTrace
                imageView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.img_load_error
                    )
                )
            }
        }
    }
}
