/*
 * After a 200 ms suspend, hides the tab bar and shadow view for an "EXPAND" event, else shows
 * them.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.main

import android.view.View
import kotlinx.coroutines.delay
import vcc.mobilenewsreader.mutilappnews.eventbus.EventUpdateBottom

suspend fun MainFragment.updateTabsAndShadow(state : EventUpdateBottom){
    delay(200)
    // Any other state value restores visibility; a null binding skips both assignments.
    if (state.state == "EXPAND") {
        bindingOrNull?.tabsLayout?.visibility = View.GONE
        bindingOrNull?.viewShadowMain?.visibility = View.GONE
    } else {
        bindingOrNull?.tabsLayout?.visibility = View.VISIBLE
        bindingOrNull?.viewShadowMain?.visibility = View.VISIBLE
    }
}
