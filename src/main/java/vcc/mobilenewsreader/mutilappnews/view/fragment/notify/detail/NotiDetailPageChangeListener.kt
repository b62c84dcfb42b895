/*
 * Drives the notification detail pager whenever a page is selected. On each selection it starts a
 * coroutine block, shows the next page's title, and loads related news and like/comment counts for
 * pages 0 to 4 when that page's cached list is still empty. It also logs reading time through the
 * tracking module. It reads and writes the fragment's shared state directly: currentPager,
 * countCm, positionMaxLog, timeOpen and lastClosePage. Only onPageSelected does any work; the two
 * scroll callbacks are empty.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.notify.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenNew
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment

/**
 * pagerInitState is a mutable int held by reference and shared with whoever creates this listener.
 * A value of 0 means the first-selection check has not yet run.
 */
class NotiDetailPageChangeListener(
    private var pagerInitState:Ref.IntRef,
    private var fragment:NotiDetailFragment
) :ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // On the first selection every page after the first must be a DetailNewsFragment
        if (pagerInitState.element == 0) {
            // Setting the value to -1 makes the check run only once for the shared ref. In the
            // loop, the cast throws if any page after index 0 is not a DetailNewsFragment.
            pagerInitState.element = -1
            for (i in 1 until fragment.pagerAdapter.count) {
                val fragment1 = fragment.pagerAdapter.getItem(i) as DetailNewsFragment
            }
        }

        // The block runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle
        // ends.
        fragment.lifecycleScope.launch(
            block = OnPageSelectedBlock(fragment)
        )

        // The swipe hint shows the title of the following page. For example, with 5 pages,
        // position 3 shows page 4's title and position 4 clears the text.
        if (position < fragment.pagerAdapter.count - 1) {
            fragment.bindingOrNull?.titleSwipe?.text = fragment.pagerDataList[position+1].title
        } else {
            fragment.bindingOrNull?.titleSwipe?.text = ""
        }
        fragment.currentPager = position
        // Each of pages 0 to 4 has its own related-news list and count list. A position above 4
        // skips this refresh, so the bottom bar keeps the values of the page shown before it.
        when (position) {
            0 -> {
                if (fragment.relationNewsList0.size == 0)
                    fragment.mvpPresenter?.getNewsRelation(
                        CommonUtils.getDeviceId(fragment.baseActivity),
                        fragment.pagerDataList[position].newsId ?: "",
                        10
                    )
               fragment.bindingOrNull?.bottomLayoutNoti?.setNewsNumber(fragment.relationNewsList0.size)
                fragment.bindingOrNull?.imageView6?.visibility = View.VISIBLE
                // Counts are requested only when the cached list is empty. The bottom bar is then
                // refreshed from the list as it stands now, which stays empty until the response
                // fills it.
                if (fragment.listCountcm.size == 0)
                    fragment.mvpPresenter?.reqCountLikeCm(fragment.pagerDataList[position].newsId.toString())
                    fragment.bindingOrNull?.bottomLayoutNoti?.updateLikeComment(fragment.listCountcm)
                // countCm comes from the first entry's comment_count. It is 0 when the list is
                // empty or the count is null.
                fragment.countCm = if (fragment.listCountcm.size > 0) fragment.listCountcm[0].comment_count ?: 0 else 0
            }
            1 -> {
                if (fragment.relationNewsList1.size == 0)
                    fragment.mvpPresenter?.getNewsRelation(
                        CommonUtils.getDeviceId(fragment.baseActivity),
                        fragment.pagerDataList[position].newsId ?: "",
                        10
                    )
                fragment.bindingOrNull?.bottomLayoutNoti?.setNewsNumber(fragment.relationNewsList1.size)
                fragment.bindingOrNull?.imageView6?.visibility = View.VISIBLE
                if (fragment.listCountcm1.size == 0)
                    fragment.mvpPresenter?.reqCountLikeCm(fragment.pagerDataList[position].newsId.toString())
                fragment.bindingOrNull?.bottomLayoutNoti?.updateLikeComment(fragment.listCountcm1)
                fragment.countCm = if (fragment.listCountcm1.size > 0) fragment.listCountcm1[0].comment_count ?: 0 else 0
            }
            2 -> {
                if (fragment.relationNewsList2.size == 0)
                    fragment.mvpPresenter?.getNewsRelation(
                        CommonUtils.getDeviceId(fragment.baseActivity),
                        fragment.pagerDataList[position].newsId ?: "",
                        10
                    )
                fragment.bindingOrNull?.bottomLayoutNoti?.setNewsNumber(fragment.relationNewsList2.size)
                fragment.bindingOrNull?.imageView6?.visibility = View.VISIBLE
                if (fragment.listCountcm2.size == 0)
                    fragment.mvpPresenter?.reqCountLikeCm(fragment.pagerDataList[position].newsId.toString())
                fragment.bindingOrNull?.bottomLayoutNoti?.updateLikeComment(fragment.listCountcm2)
                fragment.countCm = if (fragment.listCountcm2.size > 0) fragment.listCountcm2[0].comment_count ?: 0 else 0
            }
            3 -> {
                if (fragment.relationNewsList3.size == 0)
                    fragment.mvpPresenter?.getNewsRelation(
                        CommonUtils.getDeviceId(fragment.baseActivity),
                        fragment.pagerDataList[position].newsId ?: "",
                        10
                    )
                fragment.bindingOrNull?.bottomLayoutNoti?.setNewsNumber(fragment.relationNewsList3.size)
                fragment.bindingOrNull?.imageView6?.visibility = View.VISIBLE
                if (fragment.listCountcm3.size == 0)
                    fragment.mvpPresenter?.reqCountLikeCm(fragment.pagerDataList[position].newsId.toString())
                fragment.bindingOrNull?.bottomLayoutNoti?.updateLikeComment(fragment.listCountcm3)
                fragment.countCm = if (fragment.listCountcm3.size > 0) fragment.listCountcm3[0].comment_count ?: 0 else 0
            }
            4 -> {
                if (fragment.relationNewsList4.size == 0)
                    fragment.mvpPresenter?.getNewsRelation(
                        CommonUtils.getDeviceId(fragment.baseActivity),
                        fragment.pagerDataList[position].newsId ?: "",
                        10
                    )
                fragment.bindingOrNull?.bottomLayoutNoti?.setNewsNumber(fragment.relationNewsList4.size)
                // The last handled page hides imageView6, while pages 0 to 3 show it.
                fragment.bindingOrNull?.imageView6?.visibility = View.GONE
                if (fragment.listCountcm4.size == 0)
                    fragment.mvpPresenter?.reqCountLikeCm(fragment.pagerDataList[position].newsId.toString())
                fragment.bindingOrNull?.bottomLayoutNoti?.updateLikeComment(fragment.listCountcm4)
                fragment.countCm = if (fragment.listCountcm4.size > 0) fragment.listCountcm4[0].comment_count ?: 0 else 0
            }

        }
        fragment.bindingOrNull?.bottomLayoutNoti?.setDefaultSize()
        // positionMaxLog marks the furthest page already logged, so only moving past it logs
        // anything. The page before the new one is closed with its reading time in whole seconds;
        // for example, timeOpen 65,400 ms ago gives "65". The new page is then tracked as opened.
        if (position > fragment.positionMaxLog) {
            fragment.positionMaxLog = position
            val data = fragment.pagerDataList[position]
            Module.getInstance(
                fragment.baseActivity
            ).closeDetail(
                fragment.pagerDataList[position - 1].newsId, ((System.currentTimeMillis() - fragment.timeOpen).toInt() / 1000).toString(),
                AppConstants.ifads, PrefsUtil.getInstance(fragment.context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"), "10010"
            )
            // Resetting timeOpen here makes the next closeDetail measure time from the page just
            // opened.
            fragment.timeOpen = System.currentTimeMillis()
            Module.getInstance(
                fragment.baseActivity
            ).track(
                OpenNew(
                    data.newsId, data.type
                        .toString(), "", data.box, "10010", data.dspId ?: -1, data.algid, PrefsUtil.getInstance(
                        fragment.context
                    ).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"), fragment.isNativeNews(data.type ?: -1), "", "",data.positionLog2
                )
            )

        } else if (fragment.positionMaxLog + 1 == fragment.pagerDataList.size && fragment.lastClosePage) {

            // Runs when the furthest logged page is the last page, the selection does not move
            // past it, and lastClosePage is set. In that case the last page is closed with the
            // time spent since timeOpen.
            Module.getInstance(
                fragment.baseActivity
            ).closeDetail(
                fragment.pagerDataList[fragment.positionMaxLog].newsId, ((System.currentTimeMillis() - fragment.timeOpen).toInt() / 1000).toString(),
                AppConstants.ifads, PrefsUtil.getInstance(fragment.context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"), "10010"
            )
            fragment.timeOpen = System.currentTimeMillis()
            // Clearing the flag stops the last page from being closed again until lastClosePage is
            // set once more.
            fragment.lastClosePage = false
        }
    }
}
