/*
 * Builds and shows a short toast from an inflated custom layout: a rounded background tinted with
 * the accent color, white message text, and a gravity chosen by the caller. Both overloads repeat
 * the same steps; the second also applies an optional typeface and uses no vertical offset for any
 * gravity.
 */
package vcc.mobilenewsreader.mutilappnews.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.CustomToastLayoutBinding

class KCustomToast {

    companion object {
        /**
         * Aliases of the platform Gravity constants; callers pass one as position, and only
         * equality with GRAVITY_BOTTOM changes the offset.
         */
        val GRAVITY_TOP = Gravity.TOP
        val GRAVITY_CENTER = Gravity.CENTER
        val GRAVITY_BOTTOM = Gravity.BOTTOM
        fun infoToast(context: Activity, message: String, position: Int) {
            // A local inflater is created on every call.
            val layoutInflater = LayoutInflater.from(context)
            val customToastBinding = CustomToastLayoutBinding.inflate(layoutInflater)
            val drawable1: Drawable? = ContextCompat.getDrawable(context, R.drawable.toast_round_background)
            // MULTIPLY combines the drawable's pixels with the accent color, tinting the rounded
            // shape.
            drawable1?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY)

            customToastBinding.root.background = drawable1

            customToastBinding.customToastMessage.setTextColor(Color.WHITE)
            customToastBinding.customToastMessage.text = message

            val toast = Toast(context.applicationContext)
            toast.duration = Toast.LENGTH_SHORT
            if (position == GRAVITY_BOTTOM) {
                // Bottom toasts sit 200 pixels above the bottom edge; top and center get no
                // offset.
                toast.setGravity(position, 0, 200)
            } else {
                toast.setGravity(position, 0, 0)
            }
            toast.view = customToastBinding.root
            toast.show()
        }

        fun infoToast(context: Activity, message: String, position: Int, font: Typeface?) {
            val layoutInflater = LayoutInflater.from(context)
            val customToastBinding = CustomToastLayoutBinding.inflate(layoutInflater)
            val drawable1: Drawable? = ContextCompat.getDrawable(context, R.drawable.toast_round_background)
            drawable1?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY)

            customToastBinding.root.background = drawable1

            customToastBinding.customToastMessage.setTextColor(Color.WHITE)
            customToastBinding.customToastMessage.text = message
            // A null font keeps the layout's default typeface.
            if (font != null) {
                customToastBinding.customToastMessage.typeface = font
            }

            val toast = Toast(context.applicationContext)
            toast.duration = Toast.LENGTH_SHORT
            if (position == GRAVITY_BOTTOM) {
                // Both branches pass the same offset, so in this overload every gravity is placed
                // with zero offset.
                toast.setGravity(position, 0, 0)
            } else {
                toast.setGravity(position, 0, 0)
            }
            toast.view = customToastBinding.root
            toast.show()
        }
    }
    
}
