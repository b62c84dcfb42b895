/*
 * Avatar view like the menu variant, but with rounded-corner image loading, an adjustable badge
 * text size and a nullable binding. updateView logs its inputs, then takes one of two paths. A
 * usable avatar URL is loaded into the image view and the letter badge is hidden. Otherwise the
 * badge shows the uppercased first non-space character of the name. Each branch sets both
 * visibilities.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import java.util.Locale
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutAvatarUserBinding
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils

class AvatarUserNLD @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Null only until init runs from the initializer block; the safe calls turn every setter into
     * a no-op while it is null.
     */
    private var binding: LayoutAvatarUserBinding? = null

    init {
        init()
    }

    fun init() {
        binding = LayoutAvatarUserBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The size is in scaled pixels, as TextView.setTextSize(float) interprets it.
     */
    fun setNameSize(size: Float) {
        binding?.iconText?.textSize = size
    }


    fun updateView(avatar: String?, nameUser: String?) {
        LogUtils.d("NINVB => avatar 2 "+avatar+" --- name "+nameUser)
        // Same usability test as the menu avatar: an empty value, a default.png path or the text
        // "null" falls through to the letter badge.
        if (!avatar.isNullOrEmpty() && !avatar.contains("default.png") && avatar != "null") {
            binding?.imgNavAvatar?.visibility = View.VISIBLE
            binding?.relImgUser?.visibility = View.GONE
            ImageUtils.loadAvatarRoundedCorners(
                context,
                avatar,
                binding?.imgNavAvatar
            )
        } else {
            // If the name is null or blank, the badge keeps its previous letter.
            if (nameUser != null && nameUser.isNotBlank()) {
                val keyUser = nameUser.trim()[0]
                binding?.iconText?.text = keyUser.toString().uppercase(Locale.ROOT)
            }
            binding?.imgNavAvatar?.visibility = View.GONE
            binding?.relImgUser?.visibility = View.VISIBLE
        }
    }
}
