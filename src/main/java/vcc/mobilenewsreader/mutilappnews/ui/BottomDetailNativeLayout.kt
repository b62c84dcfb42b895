/*
 * Builds the bottom action bar of a detail screen. It inflates its layout at construction, sends
 * every tap through one id-based click listener and forwards it to eventListener. Most taps close
 * the options popup before reporting, while the options button toggles it, and isShow tracks
 * whether the popup and its shadow are visible. scaleHeight shrinks or restores the height of
 * view2 with an animated transition as the caller's scroll state changes, and setDefaultSize
 * brings back the height read right after inflation.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutBottomDetailNativeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickBottomDetailNative
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils

class BottomDetailNativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in bindView, which init runs, so it is set before any other method can be called.
     */
    lateinit var binding: LayoutBottomDetailNativeBinding
    /**
     * True while layoutOption and flShadow are shown, and changeDisplayOptions keeps it in step
     * with their visibility.
     */
    private var isShow = false
    /**
     * Height of view2 as declared in the inflated layout, which setDefaultSize returns to.
     */
    private var normalHeight = 0
    var eventListener: OnClickBottomDetailNative? = null
    /**
     * Named eventListenerOf on the JVM so it does not clash with the setter Kotlin generates for
     * the eventListener property, and both assign the same field.
     */
    @JvmName("eventListenerOf") fun setEventListener(listener: OnClickBottomDetailNative?) { eventListener = listener }
    fun bindView() {
        binding = LayoutBottomDetailNativeBinding.inflate(LayoutInflater.from(context), this, true)
        // One listener serves every clickable child and branches on the tapped view's id.
        val onClickListener = object : OnClickListener {
            override fun onClick(view: View?) {
                when (view?.id) {
                    R.id.more_detail -> {
                        changeDisplayOptions(true)
                        eventListener?.onClickReadmore()
                    }
                    R.id.btnClose -> {
                        changeDisplayOptions(true)
                        eventListener?.onClickClose()
                    }
                    R.id.ivShareBT, R.id.tv_send -> {
                        changeDisplayOptions(true)
                        eventListener?.onClickSend()
                    }
                    R.id.btnOption -> {
                        // The only branch that toggles: a first tap opens the popup and a second
                        // tap closes it.
                        changeDisplayOptions(false)
                        eventListener?.onClickOptions()
                    }
                    R.id.ln_copy -> {
                        changeDisplayOptions(true)
                        eventListener?.onClickCopy()
                    }
                    R.id.ln_open_ide -> {
                        changeDisplayOptions(true)
                        eventListener?.onClickOpenByIDE()
                    }
                    // Tapping the shadow outside the popup only closes the popup.
                    R.id.fl_shadow -> changeDisplayOptions(true)
                    // Having a listener makes clMain clickable, so taps on it are consumed here
                    // and do nothing.
                    R.id.cl_main -> {
                    }
                    R.id.tvCmtBT, R.id.tv_count_ms -> {
                        // The comment callback fires only when ViewUtils allows a click, and the
                        // popup is left as it is.
                        if (ViewUtils.getInstance().canClick())
                            eventListener?.bottomClickComment()
                    }
                }
            }
        }
        binding.moreDetail.setOnClickListener(onClickListener)
        binding.btnClose.setOnClickListener(onClickListener)
        binding.ivShareBT.setOnClickListener(onClickListener)
        binding.tvSend.setOnClickListener(onClickListener)
        binding.btnOption.setOnClickListener(onClickListener)
        binding.lnCopy.setOnClickListener(onClickListener)
        binding.lnOpenIde.setOnClickListener(onClickListener)
        binding.flShadow.setOnClickListener(onClickListener)
        binding.clMain.setOnClickListener(onClickListener)
        binding.tvCmtBT.setOnClickListener(onClickListener)
        binding.tvCountMs.setOnClickListener(onClickListener)
        // Read after inflation, so it holds the layout's own height before any scaleHeight change.
        normalHeight = (binding.view2.layoutParams as LayoutParams).height
    }

    init {
        bindView()
    }

    /**
     * Starts a 300 ms ease-in-out AutoTransition on clMain, so pending layout changes to its
     * children animate instead of jumping.
     */
    private fun animationPopup(isUp: Boolean) {
        val transitionSet: TransitionSet = AutoTransition()
        transitionSet.duration = 300
        transitionSet.interpolator = AccelerateDecelerateInterpolator()
        TransitionManager.beginDelayedTransition(binding.clMain, transitionSet)
        transitionSet.addListener(object : TransitionListenerAdapter() {})
    }

    /**
     * True always hides the popup and its shadow, and false flips both, so isShow and the two
     * views stay in step.
     */
    private fun changeDisplayOptions(isClickOther: Boolean) {
        if (isClickOther) {
            isShow = false
            binding.layoutOption.visibility = View.GONE
            binding.flShadow.visibility = View.GONE
        } else {
            if (!isShow) {
                isShow = true
                binding.layoutOption.visibility = View.VISIBLE
                binding.flShadow.visibility = View.VISIBLE
            } else {
                isShow = false
                binding.layoutOption.visibility = View.GONE
                binding.flShadow.visibility = View.GONE
            }
        }
    }

    /**
     * Getter renamed on the JVM so it does not clash with getViewFromOtherClass, which returns the
     * same binding.
     */
    @get:JvmName("viewFromOtherClassValue") val viewFromOtherClass get() = getViewFromOtherClass()
    fun getViewFromOtherClass(): LayoutBottomDetailNativeBinding {
        return binding
    }

    var numLike = 0

    // Shrinks the bar to 4/5 of its height when scaled, restores it otherwise
    fun scaleHeight(isScale: Boolean, scrollState: Boolean, callback: OnChangeScrollState) {
        // Returns when the caller's current state already equals the requested one, so repeated
        // calls while scrolling do not resize again. Otherwise the callback hears the new state
        // before the bar changes.
        if (scrollState == isScale) return
        callback.onChange(isScale)
        // The selected state of the close button and its background follows the scaled state.
        binding.btnClose.isSelected = isScale
        binding.cycleBackground.isSelected = isScale
        val params = binding.view2.layoutParams as LayoutParams
        if (isScale) {
            // This is integer arithmetic: 101 becomes 80 here and 100 on the way back, so repeated
            // cycles can drift, and setDefaultSize resets the height to normalHeight.
            params.height = params.height * 4 / 5
        } else {
            params.height = params.height * 5 / 4
        }
        binding.view2.layoutParams = params
        animationPopup(isScale)
    }

    fun setDefaultSize() {
        // Applies the same selected state that scaleHeight uses for the scaled bar, while
        // animating view2 back to normalHeight.
        binding.btnClose.isSelected = true
        binding.cycleBackground.isSelected = true
        val params = binding.view2.layoutParams as LayoutParams
        params.height = normalHeight
        binding.view2.layoutParams = params
        animationPopup(true)
    }

    @MainThread
    fun setNewsNumber(number: Int) {
        // For 5 the badge reads +5, and @MainThread applies because it writes to a view.
        binding.newMore.text = "+$number"
    }

    /**
     * Only the first item's comment_count is shown, formatted by MyUtil.convertInt. An empty list
     * shows 0, and a null count leaves the current text.
     */
    fun updateLikeComment(news: List<DataComment>) {
        if (news.isEmpty())
            binding.tvCountMs.text = "0"
        else {
            if (news[0].comment_count != null) {
                binding.tvCountMs.text = MyUtil.convertInt(news[0].comment_count!!)
            }
        }
    }

    /**
     * scaleHeight passes the new scale state to this callback before the bar is resized.
     */
    interface OnChangeScrollState {
        fun onChange(isScale: Boolean)
    }
}
