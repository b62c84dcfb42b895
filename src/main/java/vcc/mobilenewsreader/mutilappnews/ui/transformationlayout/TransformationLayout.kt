package vcc.mobilenewsreader.mutilappnews.ui.transformationlayout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Window
import android.widget.FrameLayout

/** The view a full-screen image opens from: the shared element of the activity transition. */
class TransformationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

/** Lets the activity start others with a shared-element transition; call before super.onCreate. */
fun onTransformationStartContainer(activity: Activity) {
    activity.window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
    activity.window.sharedElementsUseOverlay = false
}
