/*
 * A header strip that inflates its options layout, attaches it to itself and passes taps to an
 * OnClickBottomDetailNative listener. Each of the four views in the strip first tells the listener
 * to hide the top options. It then sends a copy, open-by-IDE or reload event, chosen by the tapped
 * view's id. The reload option can be removed from view for native pages.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutTopDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative

class TopDetailNativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var view: View
    /**
     * The listener may stay null; every call on it is guarded with ?., so taps before it is set
     * only do nothing.
     */
    var eventListener: OnClickBottomDetailNative? = null
    /**
     * A Kotlin var already produces a JVM method named setEventListener, so this explicit setter
     * needs a different JVM name to avoid a clash.
     */
    @JvmName("eventListenerOf") fun setEventListener(listener: OnClickBottomDetailNative?) { eventListener = listener }
    var binding: LayoutTopDetailNativeBinding? = null

    init {
        bindView()
    }
    fun bindView() {
        // With attachToRoot set to true, the inflated views become children of this
        // ConstraintLayout, so no separate addView is needed.
        binding = LayoutTopDetailNativeBinding.inflate(
            LayoutInflater.from(context), this, true
        );
        binding?.lnCopyTop?.setOnClickListener(object :OnClickListener{
            override fun onClick(p0: View?) {
                // Hiding comes before the action for every tap, including taps whose id matches no
                // branch.
                eventListener?.onHideTopOptions()
                // All four handlers share this dispatch, so the event depends on the tapped view's
                // id rather than on which handler was registered.
                when (p0?.id) {
                    R.id.ln_copy_top -> {
                        eventListener?.onClickCopy()
                    }
                    R.id.ln_open_ide_top -> {
                        eventListener?.onClickOpenByIDE()
                    }
                    R.id.ln_reload_on_top -> {
                        eventListener?.onClickReload()
                    }
                }
            }
        })
        binding?.lnOpenIdeTop?.setOnClickListener(object :OnClickListener{
            override fun onClick(p0: View?) {
                eventListener?.onHideTopOptions()
                when (p0?.id) {
                    R.id.ln_copy_top -> {
                        eventListener?.onClickCopy()
                    }
                    R.id.ln_open_ide_top -> {
                        eventListener?.onClickOpenByIDE()
                    }
                    R.id.ln_reload_on_top -> {
                        eventListener?.onClickReload()
                    }
                }
            }
        })
        binding?.layoutOptionTop?.setOnClickListener(object :OnClickListener{
            override fun onClick(p0: View?) {
                eventListener?.onHideTopOptions()
                when (p0?.id) {
                    R.id.ln_copy_top -> {
                        eventListener?.onClickCopy()
                    }
                    R.id.ln_open_ide_top -> {
                        eventListener?.onClickOpenByIDE()
                    }
                    R.id.ln_reload_on_top -> {
                        eventListener?.onClickReload()
                    }
                }
            }
        })

        binding?.lnReloadOnTop?.setOnClickListener(object :OnClickListener{
            override fun onClick(p0: View?) {
                eventListener?.onHideTopOptions()
                when (p0?.id) {
                    R.id.ln_copy_top -> {
                        eventListener?.onClickCopy()
                    }
                    R.id.ln_open_ide_top -> {
                        eventListener?.onClickOpenByIDE()
                    }
                    R.id.ln_reload_on_top -> {
                        eventListener?.onClickReload()
                    }
                }
            }
        })

    }
    fun goneReloadPage(isNative:Boolean){
        // GONE, unlike INVISIBLE, also frees the reload option's space in the constraint layout.
        binding?.lnReloadOnTop?.visibility = if(isNative) View.GONE else View.VISIBLE
    }
}
