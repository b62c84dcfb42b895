package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.child

import android.os.Bundle
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vcc.mobilenewsreader.mutilappnews.adapter.detailnews.child.ChildDetailNewsPagerAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentChildDetailNewsBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.AddFragmentNews
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeyTypeDetailNative
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment

/**
 * An article opened from another one (a related news or an in-page link). Its pages are
 * DetailNewsFragments of the child UI type; a related news picked inside a page (AddFragmentNews)
 * is added as the next page and shown. The pages reach the pager and the ad container through
 * viewFromOtherClass.
 */
class ChildDetailNewsFragment :
    BaseFragment<FragmentChildDetailNewsBinding, BaseView, BasePresenter<BaseView>>(FragmentChildDetailNewsBinding::inflate),
    BaseView {

    private var jsonData: String = ""
    private var isSendLog2 = false
    private var pagerAdapter: ChildDetailNewsPagerAdapter? = null

    val viewFromOtherClass: FragmentChildDetailNewsBinding?
        get() = bindingOrNull

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initArguments() {
        jsonData = arguments?.getString(KeyTypeDetailNative.KEY_DATA) ?: ""
        isSendLog2 = arguments?.getBoolean(KeyTypeDetailNative.IS_SEND_LOG2_DETAIL) ?: false
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        pagerAdapter = ChildDetailNewsPagerAdapter(childFragmentManager)
        pagerAdapter?.addFrag(newPage(jsonData))
        bindingOrNull?.vpChildDetailNews?.adapter = pagerAdapter
    }

    private fun newPage(json: String) = DetailNewsFragment.newInstance(
        json, KeyTypeDetailNative.TYPE_UI_NEWS_CHILD, "Child_" + ((pagerAdapter?.count ?: 0) + 1), "10010", isSendLog2
    )

    @Subscribe
    fun onEvent(event: AddFragmentNews) {
        // Every open child screen gets the event; only the one on top adds the page.
        if (navigationManager?.currentFragment !== this) return
        NavigationManager.bottomSheetDialogFragment?.dismiss()
        val data = Data()
        data.newsId = event.data.newsId
        data.type = event.data.type
        data.url = event.data.url
        data.box = event.data.box
        data.algid = event.data.alg_id
        pagerAdapter?.addFrag(newPage(Gson().toJson(data)))
        pagerAdapter?.notifyDataSetChanged()
        bindingOrNull?.vpChildDetailNews?.currentItem = (pagerAdapter?.count ?: 1) - 1
    }

    /**
     * Hands the audio player back to the page on screen, when this screen is on top again.
     */
    fun setAudio() {
        val page = bindingOrNull?.vpChildDetailNews?.currentItem ?: return
        (pagerAdapter?.getItem(page) as? DetailNewsFragment)?.setAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    companion object {
        @JvmStatic
        fun newInstance(jsonData: String, isSendLog2: Boolean) = ChildDetailNewsFragment().apply {
            arguments = Bundle().apply {
                putString(KeyTypeDetailNative.KEY_DATA, jsonData)
                putBoolean(KeyTypeDetailNative.IS_SEND_LOG2_DETAIL, isSendLog2)
            }
        }
    }
}
