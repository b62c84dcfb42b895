/*
 * Bottom bar for a detail screen, with comment and share buttons that forward taps to an
 * OnClickBottomDetailNative listener, plus a comment counter. Click handlers are wired once at
 * inflation and read eventListener only at tap time. The listener may therefore be set later,
 * through setOnClickViewListener or the public property.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import vcc.mobilenewsreader.mutilappnews.databinding.BottomChildDetailNldBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

class BottomChildDetailNLD @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var binding: BottomChildDetailNldBinding? = null
    var eventListener: OnClickBottomDetailNative? = null

    init {
        init()
    }

    fun init() {
        binding = BottomChildDetailNldBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.llComment?.setOnClickListener {
            // Comment taps pass through ViewUtils.instance.canClick(); share taps do not.
            if (ViewUtils.instance.canClick()) {
                eventListener?.bottomClickComment()
            }
        }
        binding?.llShare?.setOnClickListener {
            eventListener?.onClickSend()
        }
    }

    fun setComment(numberComment: Int) {
        // A zero count leaves the previous text unchanged; any other value is formatted by
        // MyUtil.convertInt.
        if (numberComment != 0) {
            binding?.tvTotalCmtTto?.text = MyUtil.convertInt(numberComment)
        }
    }

    fun setOnClickViewListener(listener: OnClickBottomDetailNative?) {
        eventListener = listener
    }
}
