/*
 * Builds a user menu overlay that inflates its layout at construction and routes taps on its rows
 * and root through one click listener. Every tap first asks eventListener to hide the top options,
 * then reports the action matching the tapped view's id. setAvt shows a default picture when
 * logged out. When logged in it shows the user's name plus either an image loaded from the URL or
 * the name's uppercase initial. show and hide switch the visibility of the inflated root.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import vcc.mobilenewsreader.libs.ImageUtils
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.CustomUserMenuBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickMenuUser

class CustomUserMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var eventListener: OnClickMenuUser? = null
    /**
     * Named eventListenerOf on the JVM so it does not clash with the property's generated setter,
     * and both assign the same field.
     */
    @JvmName("eventListenerOf") fun setEventListener(listener: OnClickMenuUser?) { eventListener = listener }
    /**
     * Nullable and set in bindView, so every access goes through safe calls.
     */
    private var binding: CustomUserMenuBinding? = null

    init {
        bindView()
    }

    private fun bindView() {
        binding = CustomUserMenuBinding.inflate(LayoutInflater.from(context), this, true)
        val onClickListener = object : OnClickListener {
            override fun onClick(v: View?) {
                // Runs before the id check, so even a tap with no matching branch still hides the
                // top options.
                eventListener?.onHideTopOptions()
                when (v?.id) {
                    R.id.layout_action_overview -> {
                        eventListener?.onClickOverview()
                    }
                    R.id.layout_action_info_user -> {
                        eventListener?.onClickInfoUser()
                    }

                    R.id.layout_action_manager_gift -> {
                        eventListener?.onClickManagerGift()
                    }

                    R.id.layout_action_history_transaction -> {
                        eventListener?.onClickHistoryTrans()
                    }

                    R.id.layout_action_logout -> {
                        eventListener?.onClickLogout()
                    }
                    // A tap on the view whose id is R.id.view asks the listener to hide the menu.
                    R.id.view -> {
                        eventListener?.onClickHideView()
                    }
                }
            }
        }
        binding?.apply {
            layoutActionOverview.setOnClickListener(onClickListener)
            layoutActionInfoUser.setOnClickListener(onClickListener)
            layoutActionManagerGift.setOnClickListener(onClickListener)
            layoutActionHistoryTransaction.setOnClickListener(onClickListener)
            layoutActionLogout.setOnClickListener(onClickListener)
            // The root gets the same listener, so a tap on it hides the top options and is
            // reported only if its id matches a branch.
            root.setOnClickListener(onClickListener)
        }
    }

    fun setAvt(_isLogin: Boolean, _urlAvt: String, _name: String) {
        // Local copy so the rest of the method reads a single value of binding.
        val binding = binding
        // When logged out it shows the default avatar and hides the initial, and the name text is
        // left untouched.
        if (!_isLogin) {
            binding?.imgAvtUserMenu?.setImageDrawable(context.resources.getDrawable(vcc.mobilenewsreader.libs.R.drawable.ic_avt_default))
            binding?.imgAvtUserMenu?.visibility = VISIBLE
            binding?.txtAvtUserMenu?.visibility = GONE
            return
        }

        binding?.txtNameUser?.text = _name

        // The literal text null is treated the same as an empty URL.
        if (_urlAvt.isEmpty() || _urlAvt == "null") {
            // Without an avatar, show the name's initial if there is one
            if (_name.isBlank()) {
                binding?.imgAvtUserMenu?.setImageDrawable(context.resources.getDrawable(vcc.mobilenewsreader.libs.R.drawable.ic_avt_default))
                binding?.imgAvtUserMenu?.visibility = VISIBLE
                binding?.txtAvtUserMenu?.visibility = GONE

            } else {
                // The isBlank check above guarantees trim leaves at least one character, so "  an
                // " gives A.
                binding?.txtAvtUserMenu?.text = _name.trim()[0].toString().uppercase()
                binding?.txtAvtUserMenu?.background = context.resources.getDrawable(vcc.mobilenewsreader.libs.R.drawable.border_gray)
                binding?.txtAvtUserMenu?.visibility = VISIBLE
                binding?.imgAvtUserMenu?.visibility = GONE
            }
        } else {
            // ImageUtils.loadGlide fills imgAvtUserMenu from the URL, and the initial is hidden.
            ImageUtils.loadGlide(context, _urlAvt, binding?.imgAvtUserMenu)
            binding?.imgAvtUserMenu?.visibility = VISIBLE
            binding?.txtAvtUserMenu?.visibility = GONE
        }

    }

    /**
     * Only the binding root's visibility changes, and no listener is called.
     */
    fun show() {
        binding?.root?.visibility = VISIBLE
    }

    fun hide() {
        binding?.root?.visibility = GONE
    }
}
