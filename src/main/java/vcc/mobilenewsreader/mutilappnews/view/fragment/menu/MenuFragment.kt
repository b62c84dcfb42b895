/*
 * Runs the app's side menu: a guest or signed-in header, a two-column category grid, an HTML
 * footer, a search box and a coupon icon. bindView fills the views from PrefsUtil and the JSON
 * config, then asks the presenter for categories. Presenter callbacks and EventBus events (access
 * token, user refresh, logout, coupon refresh) update the views and PrefsUtil. PrefsUtil is the
 * shared state: LOGIN_SUCCESS, the profile keys and STORAGE_ID decide what the header and coupon
 * icon show. Events reach the fragment only between onStart and onStop.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import net.openid.appauth.AuthState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.CategoriesMenuAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentMenuBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.GetAccessToken
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshBoxCoupon
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshCoupon
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshLogout
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshNotification
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshUser
import vcc.mobilenewsreader.mutilappnews.eventbus.UpdateNameEvent
import vcc.mobilenewsreader.mutilappnews.interface_event.OnMenuListenener
import vcc.mobilenewsreader.mutilappnews.interface_event.RefreshPaidNewsHome
import vcc.mobilenewsreader.mutilappnews.model.Childs
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse
import vcc.mobilenewsreader.mutilappnews.model.login.Data
import vcc.mobilenewsreader.mutilappnews.model.login.LoginResponse
import vcc.mobilenewsreader.mutilappnews.model.menu.Category
import vcc.mobilenewsreader.mutilappnews.model.notification.BaseResult
import vcc.mobilenewsreader.mutilappnews.model.notification.RegisterNotify
import vcc.mobilenewsreader.mutilappnews.model.notification.RequestClearNotifi
import vcc.mobilenewsreader.mutilappnews.model.notification.ResponseRegister
import vcc.mobilenewsreader.mutilappnews.model.request.DataCoupon
import vcc.mobilenewsreader.mutilappnews.model.request.DataListStorage
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.ClickMenuItem
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.FirstLogin
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.LogInApp
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.LogOutApp
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenPage
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.KCustomToast
import vcc.mobilenewsreader.mutilappnews.utils.LogUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon.CouponFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.menu.createaccsuccess.CreateAccSuccessFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.search.SearchFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.video.category.VideoCategoryFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.ZoneTabFragment
import vcc.mobilenewsreader.mutilappnews.view.fragment.zone.itemzone.ZoneFragment
import java.util.Locale
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Acts as the presenter's view, the category adapter's listener and the click listener for the
 * header and logout icon, so each of those callbacks lands in this one class.
 */
class MenuFragment : BaseFragment<FragmentMenuBinding, MenuManager.View, MenuPresenterImpl>(FragmentMenuBinding::inflate), MenuManager.View, OnMenuListenener, View.OnClickListener {
    private var avatar: String? = null
    private var categoriesMenuAdapter: CategoriesMenuAdapter? = null
    private var configResponse: ConfigResponse? = null
    /**
     * Counts taps on the version label; it cycles through 1..10.
     */
    private var count = 0
    private var coupon: DataListStorage? = null
    private var email: String? = null
    private var fullname: String? = null
    private var infoUser: Data? = null
    /**
     * Set in bindView; every event handler and presenter callback reads it, so bindView has to run
     * before any of them.
     */
    private lateinit var prefsUtil: PrefsUtil
    /**
     * The adapter gets this same list instance, so appending to it and calling
     * notifyDataSetChanged refreshes the grid.
     */
    private val listDataCatagory = mutableListOf<Category>()
    private val arrayListStorage: ArrayList<String> = ArrayList()
    private val arrayListStorageId: ArrayList<String> = ArrayList()
    override fun initView() {
        bindView()
    }

    override fun hideLoading() {
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun bindView() {
        configResponse = ConfigResponse.getResponseFromJson(requireContext())
        configResponse?.let { it ->
            it.mObjectAds?.let { itObjectAds ->
                itObjectAds.footer?.let { itFooter ->
                    createFooter(itFooter)
                }
            }
        }
        // The search bar is hidden for the nld app flavor
        if ("nld".equals("nld", true)) {
            viewBinding?.relSearch?.visibility = View.GONE
        }
        prefsUtil = PrefsUtil.getInstance(getBaseActivity())
        // With no stored value this is false, so a fresh install shows the guest header.
        val preLogInSuccess = prefsUtil.getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
        if (preLogInSuccess) {
            viewBinding?.llRootNavHeader?.visibility = View.GONE
            viewBinding?.llRootNavInforUser?.visibility = View.VISIBLE
            viewBinding?.llRootNavInforUser?.isFocusableInTouchMode = true
            avatar = prefsUtil.getPref(AppConstants.KeySharePreferences.AVATAR_VIETID, "")
            fullname = prefsUtil.getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
            email = prefsUtil.getPref(AppConstants.KeySharePreferences.EMAIL_VIETID, "")
            val preferencesPhone = prefsUtil.getPref(AppConstants.KeySharePreferences.PHONE_VIETID, "")
            // A non-empty phone is shown in place of the email; a null or empty phone falls back
            // to the email.
            if (preferencesPhone != null) {
                if (preferencesPhone.isEmpty()) {
                    viewBinding?.tvEmailUser?.text = email
                } else {
                    viewBinding?.tvEmailUser?.text = preferencesPhone
                }
            } else {
                viewBinding?.tvEmailUser?.text = email
            }
            var preferencesUserName = prefsUtil.getPref(AppConstants.KeySharePreferences.USERNAME_VIETID, "")
            // The full name wins whenever it is non-empty; otherwise the stored username is shown.
            preferencesUserName = if (!fullname.isNullOrEmpty()) fullname else preferencesUserName
            viewBinding?.tvNameUser?.text = preferencesUserName
            // Avatar and name both go to the avatar view, so it has the name to work with as well
            // as the image.
            viewBinding?.linAvatar?.updateView(avatar, preferencesUserName)
        } else {
            viewBinding?.llRootNavHeader?.visibility = View.VISIBLE
            viewBinding?.llRootNavInforUser?.visibility = View.GONE
        }
        checkForTextSearch()
        viewBinding?.tvVersionApp?.text = getString(R.string.versionApp) + " 1.5.7"
        if (!"nld".equals("nld", true)) {
            viewBinding?.tvContact?.text = getString(R.string.str_contact)
        }
        // Must be created before the category request below, because getListCategories notifies
        // this adapter.
        categoriesMenuAdapter = CategoriesMenuAdapter(requireActivity(), listDataCatagory, this)
        viewBinding?.rclCategory?.let { rclCategory ->
            rclCategory.layoutManager = GridLayoutManager(getBaseActivity(), 2, GridLayoutManager.VERTICAL, false)
        }
        viewBinding?.rclCategory?.adapter = categoriesMenuAdapter

        // An empty PostEntity is sent; the result comes back through getListCategories or
        // getListCategoriesFail.
        mvpPresenter?.getCategories(PostEntity())
        viewBinding?.llRootNavHeader?.setOnClickListener(this)
        viewBinding?.imgNavLogout?.setOnClickListener(this)
        viewBinding?.imgCoupon?.setOnClickListener {
            // Ignores taps that the shared click guard rejects or that happen with no network.
            if (!ViewUtils.getInstance().canClick() || !checkNetwork()) return@setOnClickListener
            val couponFragment = CouponFragment()
            navigationManager?.openFragment(couponFragment, true, NavigationManager.LayoutType.ADD, true)
            // Opening the coupon screen counts as seeing the coupon, so the red dot is cleared.
            if (viewBinding?.imgRedDotCoupon?.visibility == View.VISIBLE) {
                viewBinding?.imgRedDotCoupon?.visibility = View.GONE
            }
        }
        // This local shadows the field of the same name and re-reads the config.
        val configResponse = ConfigResponse.getResponseFromJson(getBaseActivity())
        configResponse?.let {
            it.isGift()?.let {
                if (it == "1") {
                    // A stored coupon id of 0 means there is no coupon to show
                    val preferencesStorageId = prefsUtil.getPref(AppConstants.KeySharePreferences.STORAGE_ID, 0)
                    // A value of -1 also shows the icon. getLogUserCpFail stores -1 for error 9,
                    // so the icon appears even when the lookup failed.
                    if (preferencesStorageId == null || preferencesStorageId != 0) {
                        viewBinding?.imgCoupon?.visibility = View.VISIBLE
                    }
                }
            }
        }
        viewBinding?.tvVersionApp?.setOnClickListener {
            // Resets before incrementing, so a tap at 10 gives 1, never 11.
            if (count == 10) count = 0
            count++
        }
    }

    /**
     * Appends two children per string to llFooter: a TextView with the string rendered as HTML,
     * then a one-unit-high divider. The divider also follows the last entry, so three strings give
     * six children. Existing children are not removed first.
     */
    private fun createFooter(lst: List<String>) {
        for (str in lst) {
            val textView = TextView(context)
            val layoutParamsTextView = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Top and bottom padding use the same dimension, so each entry sits vertically centred
            // between its dividers.
            textView.setPadding(
                    0,
                    resources.getDimensionPixelSize(R.dimen.size_12).toInt(),
                    0,
                    resources.getDimensionPixelSize(R.dimen.size_12).toInt(),
            )
            // SPANNABLE keeps the span objects that Html.fromHtml produces, such as links and
            // styling.
            textView.setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE)
            textView.layoutParams = layoutParamsTextView
            viewBinding?.llFooter?.addView(textView)

            val view = View(context)
            view.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.size_1)
            )
            view.setBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.color_E5
                    )
            )
            viewBinding?.llFooter?.addView(view)
        }
    }

    private fun checkForTextSearch() {
        // Starts a search from the keyboard. A null event comes from an IME action, and a non-null
        // event is handled only on ACTION_DOWN, so a hardware Enter is not handled a second time
        // on key up.
        viewBinding?.edInputSearchNav?.setOnEditorActionListener { v, actionId, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                // Because event == null is accepted, any IME action without a key event gets here,
                // not only SEARCH or DONE.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event == null || event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val text = viewBinding?.edInputSearchNav?.text
                    // Blank input does nothing, but the action is still consumed below so the
                    // keyboard's default action does not run.
                    if (!CommonUtils.isNullOrEmpty(text.toString())) {
                        if (navigationManager != null) {
                            navigationManager?.openFragment(
                                    SearchFragment.newInstance(
                                            viewBinding?.edInputSearchNav?.text.toString()
                                    ), true,
                                    NavigationManager.LayoutType.ADD, true
                            )

                        }
                        // Records the page open with the stored user id; logged-out users are sent
                        // as "-1", the default.
                        Module.getInstance(getBaseActivity()).track(OpenPage("10023", AppConstants.ifads, PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")))
                        // Clears the box after the text has been passed to SearchFragment, so the
                        // next menu visit starts empty.
                        viewBinding?.edInputSearchNav?.setText(null)
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }
    }


    override fun initArguments() {}
    override fun showLoading() {}
    /**
     * Hands four Retrofit clients to the presenter; which one serves notify, news, coupon or
     * user-info calls is up to the presenter.
     */
    override fun createPresenter(): MenuPresenterImpl = MenuPresenterImpl(getRetrofitNotify(), getRetrofitNew(), getRetrofitCoupon(), getRetrofitInfoUser(), this)

    override fun getInfoOpenIdFail(message: String) {
        LogUtils.d("getInfoOpenIdFail $message")
        // Shows the server message as given, with no fallback text.
        Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getInfoOpenIdSuccess(userInfo: LoginResponse) {
        try {
            LogUtils.d("Info user ${userInfo.data}")
            // Defaults to true, so the first login on a device is tracked once; the flag is then
            // saved as false.
            val preUserFrirstLogin = prefsUtil.getPref(AppConstants.KeySharePreferences.USER_FIRST_LOGIN, true)
            // A missing id is tracked as "-1", the same marker used when logged out.
            val idTracking = userInfo.data?.id ?: "-1"
            if (preUserFrirstLogin) {
                Module.getInstance(getBaseActivity()).track(FirstLogin(idTracking, "10003"))
                prefsUtil.savePref(AppConstants.KeySharePreferences.USER_FIRST_LOGIN, false)
            }

            prefsUtil.savePref(AppConstants.KeySharePreferences.USER_INFO, userInfo.data)
            prefsUtil.savePref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, true)
            prefsUtil.savePref(AppConstants.KeySharePreferences.ID_VIETID, userInfo.data?.id)
            // Falls back to avatarReset when avatar is null or empty.
            prefsUtil.savePref(AppConstants.KeySharePreferences.AVATAR_VIETID, if (userInfo.data?.avatar.isNullOrEmpty()) userInfo.data?.avatarReset else userInfo.data?.avatar)
            prefsUtil.savePref(AppConstants.KeySharePreferences.USERNAME_VIETID, userInfo.data?.username)
            prefsUtil.savePref(AppConstants.KeySharePreferences.EMAIL_VIETID, userInfo.data?.email)
            prefsUtil.savePref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, userInfo.data?.fullName)
            prefsUtil.savePref(AppConstants.KeySharePreferences.PHONE_VIETID, userInfo.data?.phone)
            prefsUtil.savePref(AppConstants.KeySharePreferences.DATE_NOW, userInfo.datenow)
            // A null expiredDate turns into the text "null", which is not empty, and then the
            // inner null check stores "". So the stored value is the date or "", never null.
            prefsUtil.savePref(AppConstants.KeySharePreferences.EXPIRED_DATE, if (userInfo.data?.expiredDate.toString().isNotEmpty()) if (userInfo.data?.expiredDate != null) userInfo.data?.expiredDate else "" else "")
            // The header is updated on the UI thread, whatever thread delivered this callback.
            getMainActivity()?.runOnUiThread {
                viewBinding?.llRootNavInforUser?.visibility = View.VISIBLE
                viewBinding?.llRootNavInforUser?.isFocusableInTouchMode = true
                viewBinding?.llRootNavHeader?.visibility = View.GONE
                // Reads back the name saved just above; an empty name opens
                // CreateAccSuccessFragment so the user can enter one.
                val fullNameCheck: String? = prefsUtil.getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
                if (fullNameCheck.isNullOrEmpty()) {
                    val dialogFragment = CreateAccSuccessFragment()
                    navigationManager?.openDialogFragmentUpdatename(dialogFragment, true, NavigationManager.LayoutType.ADD)
                }

                viewBinding?.tvNameUser?.text = fullNameCheck
                // Same phone-over-email rule as in bindView, taken from the response, not from
                // prefs.
                viewBinding?.tvEmailUser?.text = if (userInfo.data?.phone.isNullOrEmpty()) userInfo.data?.email else userInfo.data?.phone
                viewBinding?.linAvatar?.updateView(prefsUtil.getPref(AppConstants.KeySharePreferences.AVATAR_VIETID, ""), fullNameCheck)
            }
            Module.getInstance(getBaseActivity()).track(LogInApp(userInfo.data?.id, AppConstants.ifads))
            val tokenFirebase: String? = PrefsUtil.getInstance(getBaseActivity()).getPref(AppConstants.KeySharePreferences.TOKEN_FIREBASE, "")
            // Push registration has its own try, so a failure here still lets the success toast
            // run.
            try {
            // Registration runs only once a push token has been stored; with no token the step is
            // skipped.
            if (!tokenFirebase.isNullOrEmpty()) {
                val registerNotify = RegisterNotify(
                        iDeviceId = CommonUtils.getDeviceId(requireContext()),
                        iRegistrationToken = CommonUtils.getDeviceId(requireContext()),
                        iMobileUUID = tokenFirebase,
                        isNotification = if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) 1 else 0,
                        iItem = 184
                )
                mvpPresenter?.registerNotify(registerNotify)
            }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            getBaseActivity()?.runOnUiThread {
                KCustomToast.infoToast(
                        requireActivity(),
                        getString(R.string.login_success_mess),
                        KCustomToast.GRAVITY_BOTTOM
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Coupon lookup and the refresh broadcasts run last, even when an earlier step fails,
            // so listeners see the saved login state.
            getLogUserCp()
            EventBus.getDefault().post(RefreshNotification(true))
            EventBus.getDefault().post(RefreshPaidNewsHome(true))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getListCategories(list: List<Category>?) {
        list?.toMutableList()?.let {
            val configResponse = ConfigResponse.getResponseFromJson(requireContext())
            if (configResponse?.mObjectAds?.registerVip?.isShowPaidNews != true) {
                it.removeIf {
                    CategoryIdFilter(it)
                }
            }
            // Appends to what is already in the grid, so each delivery adds its categories after
            // the earlier ones.
            listDataCatagory.addAll(it)
            categoriesMenuAdapter?.notifyDataSetChanged()
        }
    }

    override fun getListCategoriesFail() {}

    @Subscribe
    @UiThread
    fun onEvent(message: LoginResponse) {
        getMainActivity()?.runOnUiThread {
            viewBinding?.llRootNavHeader?.visibility = View.GONE
            viewBinding?.llRootNavInforUser?.visibility = View.VISIBLE
            // Unlike bindView, the name falls back to the username from the message, not from
            // prefs.
            val tvName = if (message.data?.fullName.isNullOrEmpty()) message.data?.username else message.data?.fullName
            viewBinding?.tvNameUser?.text = tvName
            val tvPhone = if (message.data?.phone.isNullOrEmpty()) message.data?.email else message.data?.phone
            viewBinding?.tvEmailUser?.text = tvPhone
            // Uses the raw avatar field here, with no avatarReset fallback.
            viewBinding?.linAvatar?.updateView(message.data?.avatar, tvName)
        }
        getLogUserCp()
    }

    @Subscribe
    fun onEvent(message: UpdateNameEvent) {
        getMainActivity()?.runOnUiThread {
            val fullName: String? = prefsUtil.getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
            viewBinding?.tvNameUser?.text = fullName
            viewBinding?.linAvatar?.updateView(prefsUtil.getPref(AppConstants.KeySharePreferences.AVATAR_VIETID, ""), fullName)
        }
    }

    @Subscribe
    fun onEvent(accessToken: GetAccessToken) {
        val iAssetToken: String? = accessToken.accessToken
        prefsUtil.savePref(AppConstants.KeySharePreferences.ACCESS_TOKEN, iAssetToken)
        getInfoOpenId(iAssetToken)
    }

    @Subscribe
    fun onEvent(message: RefreshBoxCoupon) {
        Handler(Looper.getMainLooper()).postDelayed({
            val configResponse = ConfigResponse.getResponseFromJson(getBaseActivity())
            configResponse?.let {
                it.isGift()?.let {
                    if (it == "1") {
                        val preferencesStorageId = prefsUtil.getPref(AppConstants.KeySharePreferences.STORAGE_ID, 0)
                        if (preferencesStorageId == null || preferencesStorageId != 0) {
                            viewBinding?.imgCoupon?.visibility = View.VISIBLE
                            viewBinding?.imgRedDotCoupon?.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }, 300)

    }

    @Subscribe
    fun onEvent(user: RefreshUser) {
        val userInfo = user.userInfo
        LogUtils.d("Info user ${userInfo.data}")
        val preUserFrirstLogin = prefsUtil.getPref(AppConstants.KeySharePreferences.USER_FIRST_LOGIN, true)
        val idTracking = userInfo.data?.id ?: "-1"
        if (preUserFrirstLogin) {
            Module.getInstance(getBaseActivity()).track(FirstLogin(idTracking, "10003"))
            prefsUtil.savePref(AppConstants.KeySharePreferences.USER_FIRST_LOGIN, false)
        }
        prefsUtil.savePref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, true)
        prefsUtil.savePref(AppConstants.KeySharePreferences.ID_VIETID, userInfo.data?.id)
        prefsUtil.savePref(AppConstants.KeySharePreferences.AVATAR_VIETID, if (userInfo.data?.avatar.isNullOrEmpty()) userInfo.data?.avatarReset else userInfo.data?.avatar)
        prefsUtil.savePref(AppConstants.KeySharePreferences.USERNAME_VIETID, userInfo.data?.username)
        prefsUtil.savePref(AppConstants.KeySharePreferences.EMAIL_VIETID, userInfo.data?.email)
        prefsUtil.savePref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, userInfo.data?.fullName)
        prefsUtil.savePref(AppConstants.KeySharePreferences.PHONE_VIETID, userInfo.data?.phone)
        prefsUtil.savePref(AppConstants.KeySharePreferences.DATE_NOW, userInfo.datenow)
        prefsUtil.savePref(AppConstants.KeySharePreferences.EXPIRED_DATE, if (userInfo.data?.expiredDate.toString().isNotEmpty()) if (userInfo.data?.expiredDate != null) userInfo.data?.expiredDate else "" else "")
        getMainActivity()?.runOnUiThread {
            viewBinding?.llRootNavInforUser?.visibility = View.VISIBLE
            viewBinding?.llRootNavInforUser?.isFocusableInTouchMode = true
            viewBinding?.llRootNavHeader?.visibility = View.GONE
            val fullName: String? = prefsUtil.getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
            if (fullName.isNullOrEmpty()) {
                val dialogFragment = CreateAccSuccessFragment()
                navigationManager?.openDialogFragmentUpdatename(dialogFragment, true, NavigationManager.LayoutType.ADD)
            }
            viewBinding?.tvNameUser?.text = fullName
            viewBinding?.tvEmailUser?.text = if (userInfo.data?.phone.isNullOrEmpty()) userInfo.data?.email else userInfo.data?.phone
            // Passes the raw avatar field even though AVATAR_VIETID above was saved with the
            // avatarReset fallback.
            viewBinding?.linAvatar?.updateView(userInfo.data?.avatar, fullName)
        }
        Module.getInstance(getBaseActivity()).track(LogInApp(userInfo.data?.id, AppConstants.ifads))
        val tokenFirebase: String? = PrefsUtil.getInstance(getBaseActivity()).getPref(AppConstants.KeySharePreferences.TOKEN_FIREBASE, "")
        if (!tokenFirebase.isNullOrEmpty()) {
            val registerNotify = RegisterNotify(
                    iDeviceId = CommonUtils.getDeviceId(getBaseActivity()),
                    iRegistrationToken = CommonUtils.getDeviceId(getBaseActivity()),
                    iMobileUUID = tokenFirebase,
                    iItem = 184
            )
            mvpPresenter?.registerNotify(registerNotify)
        }

        getBaseActivity()?.runOnUiThread {
            KCustomToast.infoToast(
                    requireActivity(),
                    getString(R.string.login_success_mess),
                    KCustomToast.GRAVITY_BOTTOM
            )
        }
        getLogUserCp()
        // Unlike getInfoOpenIdSuccess, RefreshPaidNewsHome is not posted here.
        EventBus.getDefault().post(RefreshNotification(true))
    }


    /**
     * Registering in onStart and unregistering in onStop means events posted while the fragment is
     * stopped are not delivered to it.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A category id of 0 opens the video category screen. Every other id, including null, opens a
     * zone screen. A null id takes the else branch and is passed as the text "null".
     */
    override fun onClickItemCategoty(category: Category, position: Int) {
        if (!ViewUtils.getInstance().canClick() || !checkNetwork()) return
        Module.getInstance(getBaseActivity()).track(ClickMenuItem(category.shortURL, PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")))
        if (category.id != null && category.id == 0) {
            navigationManager?.openFragment(
                    VideoCategoryFragment.newInstance(4),
                    true,
                    NavigationManager.LayoutType.ADD, true
            )
        } else {
            // appType comes from a fixed literal, so which zone screen opens does not change at
            // runtime.
            val appType = "nld".lowercase(Locale.ROOT)
            if (appType == "cafebiz") {
                navigationManager?.openFragment(
                        ZoneTabFragment.newInstance(category.id.toString(), category.name.orEmpty()),
                        true,
                        NavigationManager.LayoutType.ADD,
                        true
                )
            } else {
                navigationManager?.openFragment(
                        ZoneFragment.newInstance(
                                category.id.toString(),
                                category.name.orEmpty(),
                                category.name?.lowercase(Locale.ROOT).equals("b\u1ea3ng gi\u00e1 xe", true)
                        ),
                        true,
                        NavigationManager.LayoutType.ADD,
                        true
                )
            }
        }
    }

    override fun onClickItemOtherNew(childs: Childs, position: Int) {
        if (!ViewUtils.getInstance().canClick() || !checkNetwork()) return
        Module.getInstance(getBaseActivity()).track(ClickMenuItem(getString(R.string.other_news), PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")))
        // A null package name is passed as "".
        NavigationManager.gotoGooglePlay(getBaseActivity(), childs.package_name ?: "")
    }

    override fun registerNotifySuccess(responseRegister: BaseResult<ResponseRegister>) {
    }

    override fun registerNotifyFail() {
    }


    /**
     * Both the header and the logout icon go through the shared click guard and the network check
     * first.
     */
    override fun onClick(v: View?) {
        if (!ViewUtils.getInstance().canClick() || !checkNetwork()) return
        when (v?.id) {
            R.id.ll_root_nav_header -> {
                // The header starts the token flow only for logged-out users; when logged in it
                // does nothing.
                if (!prefsUtil.getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)) {
                    getMainActivity()?.getAccesstoken()
                }
            }
            R.id.img_nav_logout -> {
                getMainActivity()?.endSession()
            }
        }
    }

    @Subscribe
    fun onEvent(logout: RefreshLogout) {
        signOut()
        val requestClearNotifi = RequestClearNotifi(CommonUtils.getDeviceId(getBaseActivity()))
        // Sent with the device id only, so it does not depend on the user keys cleared below.
        mvpPresenter?.requestNotiLogOut(requestClearNotifi)
        EventBus.getDefault().post(RefreshNotification(true))
        // When this runs on the main thread, the 300 ms delayed check in the RefreshBoxCoupon
        // handler runs after this method has saved STORAGE_ID as 0, so the coupon icon stays
        // hidden.
        EventBus.getDefault().post(RefreshBoxCoupon())
        // Must come before ID_VIETID is reset, or the logout would be tracked as "-1".
        Module.getInstance(getBaseActivity()).track(LogOutApp(prefsUtil.getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"), AppConstants.ifads))

        prefsUtil.savePref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
        prefsUtil.savePref(AppConstants.KeySharePreferences.TOKEN_VIETID, "")

        prefsUtil.savePref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
        prefsUtil.savePref(AppConstants.KeySharePreferences.AVATAR_VIETID, "")
        prefsUtil.savePref(AppConstants.KeySharePreferences.USERNAME_VIETID, "")
        prefsUtil.savePref(AppConstants.KeySharePreferences.EMAIL_VIETID, "")
        prefsUtil.savePref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
        prefsUtil.savePref(AppConstants.KeySharePreferences.PHONE_VIETID, "")
        // Saving 0 marks that there is no coupon, which bindView and the RefreshBoxCoupon handler
        // both treat as hidden.
        prefsUtil.savePref(AppConstants.KeySharePreferences.STORAGE_ID, 0)
        prefsUtil.savePref(AppConstants.KeySharePreferences.CODE, "")
        prefsUtil.savePref(AppConstants.KeySharePreferences.MESSAGE_ERROR_CP, "")
        prefsUtil.savePref(AppConstants.KeySharePreferences.ACCESS_TOKEN, "")
        prefsUtil.savePref(AppConstants.KeySharePreferences.ID_TOKEN, "-1")
        prefsUtil.savePref(AppConstants.KeySharePreferences.EXPIRED_DATE, "")
        prefsUtil.savePref(AppConstants.KeySharePreferences.DATE_NOW, "")
        viewBinding?.llRootNavHeader?.visibility = View.VISIBLE
        viewBinding?.llRootNavHeader?.isFocusableInTouchMode = true
        viewBinding?.llRootNavHeader?.isClickable = true
        viewBinding?.llRootNavInforUser?.visibility = View.GONE
        viewBinding?.imgCoupon?.visibility = View.GONE
        viewBinding?.imgRedDotCoupon?.visibility = View.GONE
        // Posted last, after LOGIN_SUCCESS is false, so listeners see the logged-out state.
        EventBus.getDefault().post(RefreshPaidNewsHome(true))
    }

    @MainThread
    private fun signOut() {

        val mainActivity = getMainActivity()

        val currentState = mainActivity?.stateManager?.current
        val clearedState: AuthState?
        val mAuthorizationServiceConfiguration: AuthorizationServiceConfiguration? = currentState?.authorizationServiceConfiguration
        clearedState = AuthState(mAuthorizationServiceConfiguration!!)


        currentState?.lastRegistrationResponse?.let {
            clearedState.update(it)
        }

        getMainActivity()?.stateManager?.replace(clearedState)
    }

    private fun getInfoOpenId(accessToken: String?) {
        // A null token is sent as "".
        mvpPresenter?.getInfoOpenId(accessToken.orEmpty())
    }

    /**
     * A response with no data, a null code or an empty code changes nothing. A non-empty code
     * shows the icon and red dot and saves the code and STORAGE_ID. 500 ms later the coupon screen
     * and box are asked to refresh, and the box handler waits another 300 ms, so its check runs
     * about 800 ms after this callback.
     */
    override fun getLogUserCpSuccess(coupon: DataCoupon) {
        if (coupon.data == null) return
        coupon.data?.let { itCoupon ->
            itCoupon.code?.let { itCode ->
                if (itCode.isNotEmpty()) {
                    viewBinding?.imgCoupon?.visibility = View.VISIBLE
                    viewBinding?.imgRedDotCoupon?.visibility = View.VISIBLE
                    prefsUtil.savePref(AppConstants.KeySharePreferences.CODE, coupon.data?.code)
                    prefsUtil.savePref(AppConstants.KeySharePreferences.STORAGE_ID, coupon.data?.storageId)
                    Handler(Looper.getMainLooper()).postDelayed({
                        EventBus.getDefault().post(RefreshCoupon(true))
                        EventBus.getDefault().post(RefreshBoxCoupon())
                    }, 500)
                }
            }
        }

    }


    override fun getLogUserCpFail(message: String, error: Int) {
        // Error 9 saves STORAGE_ID as -1; because -1 is non-zero, later checks keep showing the
        // coupon icon.
        if (error == 9) {
            prefsUtil.savePref(AppConstants.KeySharePreferences.STORAGE_ID, -1)
            viewBinding?.imgCoupon?.visibility = View.VISIBLE
        }
        // The message is shown only when the coupon screen is in front; otherwise it is only saved
        // for other screens to read.
        if (navigationManager?.getCurrentFragment() is CouponFragment) {
            Toast.makeText(getBaseActivity(), message, Toast.LENGTH_SHORT).show()
        }
        prefsUtil.savePref(AppConstants.KeySharePreferences.MESSAGE_ERROR_CP, message)
        // Refreshes go out on both paths, success and failure, so the coupon screens always get
        // the latest result.
        Handler(Looper.getMainLooper()).postDelayed({
            EventBus.getDefault().post(RefreshCoupon(true))
            EventBus.getDefault().post(RefreshBoxCoupon())
        }, 500)
    }

    /**
     * Requests the user's coupon only when the config's isGift() returns "1". The key is the
     * device id, "__" and the stored user id. For example, device "abc" with no logged-in user
     * gives "abc__-1", because ID_VIETID defaults to "-1". The result comes back through
     * getLogUserCpSuccess or getLogUserCpFail.
     */
    private fun getLogUserCp() {
        val configResponse = ConfigResponse.getResponseFromJson(getBaseActivity())
        configResponse?.let {
            it.isGift()?.let {
                if (it == "1") {
                    val getStorage = prefsUtil.getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
                    val dataCp = CommonUtils.getDeviceId(getBaseActivity()) + "__" + getStorage
                    mvpPresenter?.getLogUserCp(dataCp)
                }
            }
        }
    }

}
