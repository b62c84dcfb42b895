/*
 * Abstract base for MVP fragments whose views come from a ViewBinding factory. Creation runs
 * initArguments then createPresenter in onCreate; onCreateView inflates the binding; onViewCreated
 * injects, calls initView and creates the analytics instance. onDestroyView releases the presenter
 * and drops the binding, and onDestroy nulls the presenter. Navigation and the Retrofit clients
 * are looked up through the host activity on every read, so they are null when the host is not a
 * BaseActivity. onClickNews and onClickTrendData route a tapped item to a detail, list or video
 * screen.
 */
package vcc.mobilenewsreader.mutilappnews.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import vcc.mobilenewsreader.mutilappnews.MyApplication
import vcc.mobilenewsreader.mutilappnews.eventbus.CheckInternetEvent
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.detailnews.OptParDetailNews
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.service.ApiClient
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.NetworkUtils
import vcc.mobilenewsreader.mutilappnews.utils.ObjectTypeNews
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity
import vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews.DetailNewsFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.lastestnew.LastestNewFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.full_video.FullVideoFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video_new.ListVideoFragment

abstract class BaseFragment<T : ViewBinding?, I : BaseView?, P : BasePresenter<out I?>?>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {

    private var _binding: T? = null

    fun getBindingOrNull(): T? = _binding
    @get:JvmName("bindingOrNullValue") val bindingOrNull: T? get() = _binding

    /**
     * Null outside the view lifetime, so callbacks that arrive after onDestroyView do nothing.
     */
    val binding: T?
        get() = _binding
    val viewBinding: T? get() = _binding

    var mvpPresenter: P? = null
        private set

    /**
     * Null until onViewCreated has run.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Null when the fragment is detached or its host is not a BaseActivity.
     */
    val baseActivity: BaseActivity<*, *>?
        get() = activity as? BaseActivity<*, *>
    @JvmName("baseActivityOrNull") fun getBaseActivity() = baseActivity


    val mainActivity: MainActivity?
        get() = activity as? MainActivity
    @JvmName("mainActivityOrNull") fun getMainActivity() = mainActivity

    /**
     * Reads the host's manager, which is itself null before the host's onCreate and after its
     * onDestroy.
     */
    val navigationManager: NavigationManager?
        get() = if (baseActivity != null) baseActivity!!.navigationManager else null
    @JvmName("navigationManagerOrNull") fun getNavigationManager() = navigationManager

    val application: MyApplication?
        get() = baseActivity?.application as? MyApplication

    /**
     * Every client getter calls ApiClient.getInstance with a possibly null baseActivity and yields
     * null whenever that instance is null.
     */
    val retrofitNew: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientNew()
    @JvmName("retrofitNewOrNull") fun getRetrofitNew() = retrofitNew

    val retrofitRelation: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getRelationNews()
    @JvmName("retrofitRelationOrNull") fun getRetrofitRelation() = retrofitRelation

    val retrofitSetName: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientVietIdNld()

    val retrofitBase: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientBase()
    @JvmName("retrofitBaseOrNull") fun getRetrofitBase() = retrofitBase

    val retrofitCar: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientVietID()
    @JvmName("retrofitCarOrNull") fun getRetrofitCar() = retrofitCar

    val retrofitFormatLink: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientFormatLink()

    val retrofitAds: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientAds()
    @JvmName("retrofitAdsOrNull") fun getRetrofitAds() = retrofitAds

    val retrofitAnalysis: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientAnalysis()
    @JvmName("retrofitAnalysisOrNull") fun getRetrofitAnalysis() = retrofitAnalysis

    val retrofitNotify: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientNotify()
    @JvmName("retrofitNotifyOrNull") fun getRetrofitNotify() = retrofitNotify

    val retrofitAudio: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientAudio()


    val retrofitCoupon: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getClientCouponNld()
    @JvmName("retrofitCouponOrNull") fun getRetrofitCoupon() = retrofitCoupon

    val retrofitInfoUser: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getInfoUser()
    @JvmName("retrofitInfoUserOrNull") fun getRetrofitInfoUser() = retrofitInfoUser


    val retrofitComment: Retrofit?
        get() = ApiClient.getInstance(baseActivity)?.getCommentNew()


    /**
     * Posts a CheckInternetEvent when the host activity has no network.
     *
     * @return false if the event was posted, true otherwise
     */
    fun checkNetwork(): Boolean {

        // Only a BaseActivity host is checked; with any other host, or none, the fragment reports
        // a connection.
        if (baseActivity != null && !NetworkUtils.isNetworkConnected((baseActivity as BaseActivity<*, *>?)!!)) {
            try {
                // Posts instead of showing a dialog, and returns false only when the post
                // succeeds.
                EventBus.getDefault().post(CheckInternetEvent(false))
                return false
            } catch (e: Exception) {
                // A failed post is reported as connected.
                e.printStackTrace()
                return true
            }
        } else {
            return true
        }

    }


    abstract fun createPresenter(): P?

    abstract fun initView()


    abstract fun initArguments()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before createPresenter, so anything it sets is ready when the presenter is built.
        initArguments()
        mvpPresenter = createPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        LogUtils.d("BaseFragment onCreateView " + inflater + "=== " + container + "=== " + savedInstanceState)
        _binding = bindingInflater(inflater, container, false)
        // A clickable root consumes touches, so taps on a fragment added over another one do not
        // reach the views beneath it.
        _binding?.root?.isClickable = true
        _binding?.root?.isFocusable = true
        // Throws if the factory returned null, which the nullable T permits.
        return _binding!!.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // The presenter is only released in onDestroyView; it stays assigned until here, so a
        // fragment whose view is recreated keeps the same presenter.
        mvpPresenter = null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (mvpPresenter != null) {
            mvpPresenter?.release()
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens before initView, so injected fields can be used there.
        application?.component?.inject(this as BaseFragment<ViewBinding, BaseView, BasePresenter<BaseView>>)
        initView()
        // Created after initView, so initView on the first creation still sees it null.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    fun onClickNews(data: Data, optParDetailNews: OptParDetailNews?) {
        LogUtils.d("BaseFragment onClickNews type ${data.type}")
        // The type is stored as a string and parsed with toInt; with the default the result is
        // -999999. If the stored value is "5", an item of type 5 opens the video list and an item
        // of type 3 or null type opens detail.
        val typeDetailVideo = PrefsUtil.getInstance(context).getPref("TYPE_DETAIL_VIDEO", "-999999").toInt()
        if (data.type == null || data.type != typeDetailVideo) {
            // Without optParDetailNews a non-video item opens nothing.
            if (optParDetailNews != null) {
                navigationManager?.openDialogFragment(
                    DetailNewsFragment.newInstance(
                        Gson().toJson(data), optParDetailNews
                    ), true, NavigationManager.LayoutType.ADD
                )
            }
        } else {
            // A null newsId or avatar is passed as an empty string.
            navigationManager?.openDialogFragment(
                ListVideoFragment.newInstance(data.newsId ?: "", data.avatar ?: ""),
                true, NavigationManager.LayoutType.ADD
            )
        }
    }


    fun onClickTrendData(data: Data, pageId: String) {
        LogUtils.d("BaseFragment onClickTrendData: objectId ${data.objectId}--- objectType ${data.objectType}--- title ${data.title}")
        // A null objectId or an objectType that maps to no ObjectTypeNews stops the click here.
        val typeObject = ObjectTypeNews.getEnumFromValue(data.objectType)
        if (data.objectId == null || typeObject == null) {
            return
        }
        when (typeObject) {
            ObjectTypeNews.DETAIL -> {
                LogUtils.d("BaseFragment onClickTrendData DETAIL_NEWS")
                // Unlike onClickNews, detail is opened with openFragment, with the item serialised
                // by Gson.
                navigationManager?.openFragment(
                    DetailNewsFragment.newInstance(
                        Gson().toJson(data),
                        AppConstants.KeyTypeDetailNative.TYPE_UI_NEWS_MAIN
                    ), true, NavigationManager.LayoutType.ADD
                )

            }
            ObjectTypeNews.TAG, ObjectTypeNews.TOPIC, ObjectTypeNews.THREAD -> {
                LogUtils.d("BaseFragment onClickTrendData:${typeObject.type}")
                // objectId is known non-null here; the extra trailing true is passed only on this
                // route.
                navigationManager?.openFragment(
                    LastestNewFragment.newInstance(typeObject.type, data.title ?: "", data.objectId),
                    true, NavigationManager.LayoutType.ADD, true
                )

            }

            ObjectTypeNews.VIDEO -> {
                LogUtils.d("BaseFragment onClickTrendData VIDEO")
                // A null or empty newsId opens nothing.
                if(CommonUtils.isNullOrEmpty(data.newsId)){
                    return
                }
                // The video opens with 0 as its second argument, plus the item's positionLog2 and
                // the caller's pageId.
                navigationManager?.openDialogFragment(
                    FullVideoFragment.newInstance(
                        data.newsId ?: "",
                        0,
                        data.positionLog2,
                        pageId
                    ),
                    true,
                    NavigationManager.LayoutType.ADD
                )
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Companion fields are shared by every BaseFragment subclass and instance in the process;
         * nothing in this class changes them.
         */
        var viewVideoTab: Int = 0
        var viewVideoCurrent: Int = 0
    }


}
