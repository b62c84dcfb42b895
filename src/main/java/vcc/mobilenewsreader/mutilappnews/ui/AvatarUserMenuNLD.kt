/*
 * Compound view that inflates its avatar layout into itself at construction, then shows either a
 * loaded remote image or a one-letter badge. updateView picks the mode. A usable avatar URL shows
 * the image view and hides the badge container. Otherwise the badge shows the uppercased first
 * non-space character of the name. Both visibilities are set in each branch, so exactly one of the
 * two is visible after every call.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import java.util.Locale
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutAvatarUserMenuBinding
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils

class AvatarUserMenuNLD @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    lateinit var binding: LayoutAvatarUserMenuBinding

    init {
        init()
    }

    /**
     * Attaches the inflated layout as children of this view because attachToRoot is true. It must
     * run before updateView, since binding is lateinit.
     */
    fun init() {
        binding = LayoutAvatarUserMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun updateView(avatar: String?, nameUser: String?) {
        if (binding != null) {
            // An avatar counts as usable only if it is non-empty, not a default.png path and not
            // the literal text "null"; for example, ".../default.png" falls through to the badge.
            if (!avatar.isNullOrEmpty() && !avatar.contains("default.png") && avatar != "null") {
                binding.imgNavAvatar.visibility = View.VISIBLE
                binding.relImgUser.visibility = View.GONE
                ImageUtils.loadGlide(
                    context,
                    avatar,
                    binding.imgNavAvatar
                )
            } else {
                // If the name is null or blank, the badge keeps whatever letter it showed before.
                if (nameUser != null && nameUser.isNotBlank()) {
                    // Example: "  minh" trims to "minh", giving 'm', which is shown as "M";
                    // Locale.ROOT keeps the case mapping independent of the device locale.
                    val keyUser = nameUser.trim()[0]
                    binding.iconText.text = keyUser.toString().uppercase(Locale.ROOT)
                }
                binding.imgNavAvatar.visibility = View.GONE
                binding.relImgUser.visibility = View.VISIBLE
            }


        }
    }


}
