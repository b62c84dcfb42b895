/*
 * Drives the detail-news list from its scroll events: it pages in more items, toggles two ad slots
 * by how far the list has scrolled, and grows or shrinks the bottom bar by scroll direction. All
 * state lives on the owning DetailNewsFragment (page_index, animScalse, isScrollEnable,
 * scrolling), which the three overrides read and write. onScrolled records the direction and
 * resizes the bar once per gesture. onScrollStateChanged resizes the bar again when the list
 * settles and re-arms that once-per-gesture latch. Child-type screens skip paging and resizing and
 * only toggle the ads.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.ui.EndlessRecyclerViewScrollListener
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_CHILD
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.show
import vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail.NotiDetailFragment

/**
 * The cast runs at construction, so a null manager or one that is not a LinearLayoutManager throws
 * there.
 */
class DetailNewsScrollListener(
    private val fragment: DetailNewsFragment, private val  sizeCallback: OnChangeScrollStateListener, manager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener(manager as LinearLayoutManager) {

    @SuppressLint("NotifyDataSetChanged")
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

        if (fragment.typeUINews != TYPE_UI_NEWS_CHILD) {
            // page_index only rises, so each page is requested once: with page_index 2, a repeated
            // call for page 2 is ignored, while page 3 sets it to 3 and loads.
            if (fragment.page_index < page) {
                fragment.page_index = page
                LogUtils.d(fragment.TAG + "  onLoadMore page  " + page)
                // The footer edit is posted to run after the current scroll callback, while the
                // fetch below starts at once; the list must not be empty when the posted block
                // runs.
                view?.post {

                    // Append a loading footer unless the list already ends with one
                    val lastItem = fragment.listChildNews[fragment.listChildNews.size - 1]
                    if (!lastItem.type.equals("type_footer")) {
                        val cndn = ChildNewsDetailNative()
                        cndn.type = "type_footer"
                        fragment.listChildNews.add(cndn)
                        fragment.detailNewsAdapter.notifyDataSetChanged()
                    }

                }
                fragment.bindingOrNull?.apply {
                    viewHideAds?.show()
                }
                fragment.getDetailExtPaging2(fragment.articleId, page)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (fragment.typeUINews != TYPE_UI_NEWS_CHILD) {
            // Settling resizes the bar with the last direction recorded by onScrolled, then clears
            // isScrollEnable so the next non-zero scroll may resize it again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.scrolling = false
                if (fragment.typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION) {
                    (fragment.parentFragment as? NotiDetailFragment)?.setSizeBottomLayout(
                        fragment.animScalse,
                        fragment.scrollState, sizeCallback
                    )
                } else {
                    fragment.bindingOrNull?.bottomLayout?.scaleHeight(
                        fragment.animScalse, fragment.scrollState,
                        sizeCallback
                    )
                }
                fragment.isScrollEnable = false
            } else {
                fragment.scrolling = true
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleInListview =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // On an empty list, NO_POSITION (-1) falls to the else branch, which hides both slots just
        // as position 0 does.
        if (firstVisibleInListview >= 1) {
            if (fragment.typeUINews == TYPE_UI_NEWS_CHILD) {
                fragment.vccAds?.setVisibility(
                    fragment.TAG_ADS,
                    fragment.requestAdsId,
                    "2016079",
                    true
                )
            } else {
                fragment.vccAds?.setVisibility(
                    fragment.TAG_ADS,
                    fragment.requestAdsId,
                    "2016066",
                    true
                )
            }
        } else {
            fragment.vccAds?.setVisibility(
                fragment.TAG_ADS,
                fragment.requestAdsId,
                "2016066",
                false
            )
            fragment.vccAds?.setVisibility(
                fragment.TAG_ADS,
                fragment.requestAdsId,
                "2016079",
                false
            )
        }
        if (fragment.typeUINews != TYPE_UI_NEWS_CHILD) {
            // A zero dy counts as forward, so animScalse is true when no vertical movement is
            // reported.
            fragment.animScalse = dy >= 0
            // isScrollEnable latches after the first non-zero dy, so each gesture resizes the bar
            // once here; if the parent is not a NotiDetailFragment, the as? cast yields null and
            // nothing is resized.
            if (!fragment.isScrollEnable && dy != 0) {
                if (fragment.typeUINews == AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_NOTIFICATION) {
                    (fragment.parentFragment as? NotiDetailFragment)?.setSizeBottomLayout(
                        fragment.animScalse,
                        fragment.scrollState, sizeCallback
                    )
                } else {
                    fragment.bindingOrNull?.bottomLayout?.scaleHeight(
                        fragment.animScalse, fragment.scrollState,
                        sizeCallback
                    )
                }
                fragment.isScrollEnable = true
            }
        }
    }
}
