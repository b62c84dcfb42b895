package vcc.mobilenewsreader.mutilappnews.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import vcc.mobilenewsreader.mutilappnews.databinding.DialogProgressBinding

/**
 * A bare spinner (dialog_progress) on a transparent window, shown while a request runs.
 */
class SmoothProgressDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(DialogProgressBinding.inflate(LayoutInflater.from(context)).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
