/*
 * Shows a list of coupons and lets a logged-in user claim one, talking to a presenter through the
 * CouponManager contract. On view creation it wires up the list, the login prompt and navigation,
 * then asks the presenter for the coupon list. The presenter replies through the success and fail
 * callbacks. A claimed coupon's storage id and code are kept in preferences, and that coupon is
 * moved to the top of the list when it is claimed and on each later load. While started, the
 * fragment listens on EventBus for RefreshCoupon to redraw the login state and the list.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import vcc.mobilenewsreader.mutilappnews.adapter.CouponAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentCouponBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshBoxCoupon
import vcc.mobilenewsreader.mutilappnews.eventbus.RefreshCoupon
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickItemCoupon
import vcc.mobilenewsreader.mutilappnews.model.request.DataCoupon
import vcc.mobilenewsreader.mutilappnews.model.request.DataListSt
import vcc.mobilenewsreader.mutilappnews.model.request.DataListStorage
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.DialogUtils
import vcc.mobilenewsreader.mutilappnews.utils.KCustomToast
import vcc.mobilenewsreader.mutilappnews.utils.MyUtil
import vcc.mobilenewsreader.mutilappnews.utils.OnClickDialogCoupon
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.ViewUtils
import vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon.regulations.RegulationsFragment

class CouponFragment : BaseFragment<FragmentCouponBinding, CouponManager.View, CouponPresenterImpl>(FragmentCouponBinding::inflate), CouponManager.View,
    OnClickItemCoupon {

    private lateinit var couponAdapter: CouponAdapter
    /**
     * Handed to the adapter; the fragment appends to and reorders it in place, then calls
     * notifyDataSetChanged.
     */
    private var listDataCoupon = mutableListOf<DataListSt>()
    private lateinit var prefsUtil: PrefsUtil
    /**
     * Position of the last tapped row, set before the detail dialog opens; -1 until a row is
     * tapped.
     */
    var positionClickNow = -1

    override fun initArguments() {}

    private fun bindView() {
        // Must run before checkLogin below, since prefsUtil is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        prefsUtil = PrefsUtil.getInstance(baseActivity)
        binding?.imgV2?.bringToFront()    // đưa view2 or logo lên
        binding?.rclListCoupon?.layoutManager =
            MyUtil.getInstance().getLayoutVertical(baseActivity)
        // Built before getListStorage at the end of bindView, because the presenter callbacks call
        // notifyDataSetChanged on couponAdapter.
        couponAdapter = CouponAdapter(requireContext(), listDataCoupon)
        couponAdapter.setOnClickItemCoupon(this)
        checkLogin()
        binding?.txtLoginGetCoupon?.setOnClickListener {
            if (ViewUtils.getInstance().canClick() && checkNetwork()){
                mainActivity?.getAccesstoken()
                CommonUtils.setIsReload(false)
            }
        }
        binding?.rclListCoupon?.adapter = couponAdapter

        // Back
        binding?.imgBackCoupon?.setOnClickListener { navigationManager?.goBack() }

        // Điều khoản
        binding?.txtRegulations?.setOnClickListener {
            if (ViewUtils.getInstance().canClick() && checkNetwork()) {
                val fragment = RegulationsFragment()
                navigationManager?.openFragment(
                    fragment,
                    true,
                    NavigationManager.LayoutType.ADD, true
                )
            }
        }

        // lấy danh sách coupon
        getListStorage()
    }

    /**
     * Reads the saved login flag, which is false when unset, and shows the bottom login prompt and
     * imgV2 only to users who are not logged in.
     */
    private fun checkLogin() {
        val loginSuccess = prefsUtil.getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)
        if (loginSuccess) {
            binding?.layoutBottomCoupon?.visibility = View.GONE
            binding?.imgV2?.visibility = View.GONE
        } else {
            binding?.layoutBottomCoupon?.visibility = View.VISIBLE
            binding?.imgV2?.visibility = View.VISIBLE
        }
    }

    private fun getListStorage() {
        val vid = AppConstants.Coupon.VID
        mvpPresenter?.getListStorage(vid.toInt())
    }

    override fun initView() {
        bindView()
    }

    override fun createPresenter(): CouponPresenterImpl {
        return CouponPresenterImpl(retrofitCoupon, this)
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    /**
     * Error 9 sets the saved storage id to -1. Because getListStorageSuccess only reorders for ids
     * above 0, no coupon is pinned on the next load. Every failure shows the message as a short
     * toast.
     */
    override fun getCouponFail(message: String, error: Int) {
        if (error == 9) {
            prefsUtil.savePref(AppConstants.KeySharePreferences.STORAGE_ID, -1)
            couponAdapter.notifyDataSetChanged()
        }
        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing when data is null. Otherwise it saves the claimed storage id and code, moves
     * that coupon to index 0, redraws the list and posts RefreshBoxCoupon to other subscribers.
     */
    override fun getCouponSuccess(coupon: DataCoupon) {
        if (coupon.data != null) {
            prefsUtil.savePref(AppConstants.KeySharePreferences.STORAGE_ID, coupon.data?.storageId)
            prefsUtil.savePref(AppConstants.KeySharePreferences.CODE, coupon.data?.code)

            val indexCouponChoose =
                listDataCoupon.firstOrNull { it.storageId == coupon.data?.storageId }

            indexCouponChoose?.let { it1 ->
                listDataCoupon.remove(it1)
                listDataCoupon.add(0, it1)
            }

            couponAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(RefreshBoxCoupon())
        }
    }

    override fun getListStorageFail(message: String) {
    }

    /**
     * Appends the received items to the current list, then pins the coupon whose storage id
     * getCouponSuccess saved. Example: ids 5, 7, 9 with saved id 7 give the order 7, 5, 9. A saved
     * id of 0 (unset) or -1 keeps the server order.
     */
    override fun getListStorageSuccess(coupon: DataListStorage) {
        coupon.data
        coupon.data?.let { listDataCoupon.addAll(it) }

        // đưa coupon có storage_id đã lưu lên đầu danh sách
        val storageIdSuccess = prefsUtil.getPref(AppConstants.KeySharePreferences.STORAGE_ID, 0)
        if (storageIdSuccess > 0) {
            val indexCouponChoose =
                listDataCoupon.firstOrNull { it.storageId == storageIdSuccess }

            indexCouponChoose?.let { it1 ->
                listDataCoupon.remove(it1)
                listDataCoupon.add(0, it1)
            }
        }

        couponAdapter.notifyDataSetChanged()
    }

    /**
     * Claims a coupon straight from a list row. It does nothing unless the click throttle passes,
     * the network check passes, the row has a storage id and the login flag is true. The result
     * arrives in getCouponSuccess or getCouponFail.
     */
    override fun onClickGetCoupon(listCoupon: DataListSt, position: Int) {
        if (!ViewUtils.getInstance().canClick() || !checkNetwork()) return

        val idVietID = prefsUtil.getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
        val fullNameVietID = prefsUtil.getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
        val phoneVietID = prefsUtil.getPref(AppConstants.KeySharePreferences.PHONE_VIETID, "")
        val emailVietID = prefsUtil.getPref(AppConstants.KeySharePreferences.EMAIL_VIETID, "")
        // The receiver id is the device id and the saved id joined by two underscores. For
        // example, device id abc and id 42 give abc__42; with no saved id it becomes abc__-1.
        val user_received_id = "${CommonUtils.getDeviceId(baseActivity)}__${idVietID}"
        listCoupon.storageId?.let {
            if (prefsUtil.getPref( AppConstants.KeySharePreferences.LOGIN_SUCCESS, false )) {
                mvpPresenter?.getCoupon(
                    listCoupon.storageId?:-1, user_received_id,
                    fullNameVietID, emailVietID,
                    phoneVietID, "app-NLD"
                )
            }
        }
    }

    /**
     * Opens the detail dialog for a row. The dialog's callbacks either copy the code or claim the
     * coupon with the same checks as onClickGetCoupon.
     */
    override fun onClickItemCoupon(listCoupon: DataListSt, position: Int) {
        if (!ViewUtils.getInstance().canClick() && checkNetwork()) return
        positionClickNow = position
        DialogUtils.dialogDetailCoupon(baseActivity, listCoupon, object : OnClickDialogCoupon {
            override fun onClickCopyCoupon(code: String?) {
                if (!ViewUtils.getInstance().canClick() && checkNetwork()) return

                // Null or empty codes are ignored; otherwise the code goes to the system clipboard
                // under the label news and a toast confirms the copy.
                if (!code.isNullOrEmpty()) {
                    val clipboard =
                        baseActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("news", code)
                    clipboard.setPrimaryClip(clip)

                    KCustomToast.infoToast(requireActivity(),
                        "Đã sao chép vào bộ nhớ tạm.", KCustomToast.GRAVITY_BOTTOM)
                }
            }

            override fun onClickGetCoupon() {
                if (!ViewUtils.getInstance().canClick() || !checkNetwork()) return

                val idVietID = prefsUtil.getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
                val fullNameVietID = prefsUtil.getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
                val phoneVietID = prefsUtil.getPref(AppConstants.KeySharePreferences.PHONE_VIETID, "")
                val emailVietID = prefsUtil.getPref(AppConstants.KeySharePreferences.EMAIL_VIETID, "")
                val user_received_id = "${CommonUtils.getDeviceId(baseActivity)}__${idVietID}"
                listCoupon.storageId?.let {
                    if (prefsUtil.getPref(AppConstants.KeySharePreferences.LOGIN_SUCCESS, false)) {
                        mvpPresenter?.getCoupon(
                            listCoupon.storageId?:-1, user_received_id,
                            fullNameVietID, emailVietID,
                            phoneVietID, "app-NLD"
                        )
                    }
                }
            }
        })
    }

    @Subscribe
    fun onEvent(refreshCoupon: RefreshCoupon) {
        // The default EventBus thread mode delivers on the posting thread, so the work moves to
        // the UI thread before views are touched. When activity is null, nothing runs.
        activity?.runOnUiThread {
            // cập nhật lại list coupon
            checkLogin()
            couponAdapter.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so RefreshCoupon events posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
