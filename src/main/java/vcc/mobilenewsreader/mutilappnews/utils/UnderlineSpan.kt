/*
 * A clickable span whose click does nothing unless a subclass overrides onClick.
 */
package vcc.mobilenewsreader.mutilappnews.utils

import android.text.style.ClickableSpan
import android.view.View

open class UnderlineSpan : ClickableSpan() {
    override fun onClick(widget: View) {

    }
}
