/*
 * Collects a new display name and validates it on every text change, keeping the submit button
 * enabled only while the latest check passes. On submit it sends the name to the presenter along
 * with the stored token, the user id, a timestamp and a checksum. The setNameSuccess callback
 * stores the name, posts UpdateNameEvent on EventBus, leaves the screen and shows toasts.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu.setnamelogin

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentSetNameBinding
import vcc.mobilenewsreader.mutilappnews.eventbus.UpdateNameEvent
import vcc.mobilenewsreader.mutilappnews.service.model.UserResponse
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.KCustomToast
import vcc.mobilenewsreader.mutilappnews.utils.Md5Encryption
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.afterTextChanged

class SetNameFragment : BaseFragment<FragmentSetNameBinding, SetNameManager.View, SetNamePresenterImpl>(FragmentSetNameBinding::inflate),SetNameManager.View {

    /**
     * Created on first use, after baseActivity exists; every preference read and write here goes
     * through it.
     */
    private val prefsUtil by lazy { PrefsUtil.getInstance(baseActivity) }

    override fun showLoading() {}
    override fun hideLoading() {}

    override fun initArguments() {}

    /**
     * The presenter gets retrofitSetName and this view, to which it reports through setNameFail
     * and setNameSuccess.
     */
    override fun createPresenter() = SetNamePresenterImpl(retrofitSetName,this)
    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindingOrNull?.edtNameShow?.apply {
            // Checks run in order and the first failure wins. An empty name gives the empty error,
            // " Lan" gives the blank error, and a 31-character name gives the length error; the
            // special-character check comes last. Every failure disables the button.
            bindingOrNull?.edtNameShow?.binding?.inputText?.afterTextChanged {
                if (it.isEmpty()) {
                    errEdt(context.getString(R.string.error_input_name))
                    bindingOrNull?.btnSuccess?.isEnabled = false
                } else if (it.startsWith(" ")) {
                    errEdt(context.getString(R.string.error_input_name_blank))
                    bindingOrNull?.btnSuccess?.isEnabled = false
                } else if (it.length > 30) {
                    errEdt(context.getString(R.string.error_input_name_count))
                    bindingOrNull?.btnSuccess?.isEnabled = false
                } else if (!isValidName(it)) {
                    errEdt(context.getString(R.string.error_input_name_special))
                    bindingOrNull?.btnSuccess?.isEnabled = false
                } else {
                    // Every check passed, so this hides the error text, restores the gray border
                    // and enables the button.
                    bindingOrNull?.txtEr?.visibility = View.GONE
                    bindingOrNull?.edtNameShow?.binding?.inputText?.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.border_gray_update_name))
                    bindingOrNull?.btnSuccess?.isEnabled = true
                }
            }
        }
        // Submits whatever the field holds at tap time; the enabled state set above is what keeps
        // invalid input out.
        bindingOrNull?.btnSuccess?.setOnClickListener {
            setName()
        }
        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * The token defaults to an empty string and the user id to "-1" when absent. If the binding is
     * gone, fullname is null and toString() yields "null".
     */
    private fun setName() {
        val md5Encryption = Md5Encryption()
        val vietID = prefsUtil.getPref(AppConstants.KeySharePreferences.TOKEN_VIETID, "")
        val timeStampVal = CommonUtils.getTimestamp()
        val userid = prefsUtil.getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1")
        val fullname = bindingOrNull?.edtNameShow?.text()
        // Checksum is the MD5 of the secret followed by the request timestamp
        val md5FullName = md5Encryption.getMD5Hash("YOUR_CHECKSUM_SECRET" + timeStampVal)
        // Nothing is sent if mvpPresenter is null. The checksum depends only on the timestamp, not
        // on the name.
        mvpPresenter?.updateNameVietId(vietID, timeStampVal, fullname.toString(), userid,md5FullName,"YOUR_APP_ID")
    }

    /**
     * A failed update leaves the input, error text and button as they were.
     */
    override fun setNameFail() {

    }

    override fun setNameSuccess(userResponse: UserResponse, name: String) {
        // Saved first, so UpdateNameEvent subscribers and the read-back below see the new name.
        prefsUtil.savePref(AppConstants.KeySharePreferences.FULL_NAME_VIETID,name)
        EventBus.getDefault().post(UpdateNameEvent())

        navigationManager?.goBack()
        // Reads back the value just saved, so the toasts appear whenever the confirmed name is
        // non-empty.
        val fullName = prefsUtil.getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
        if (!fullName.isNullOrEmpty()) {
            // runOnUiThread runs the block at once on the main thread and posts it otherwise. It
            // is skipped if baseActivity is null.
            baseActivity?.runOnUiThread {
                KCustomToast.infoToast(
                    requireActivity(),
                    getString(R.string.login_success_mess),
                    KCustomToast.GRAVITY_BOTTOM
                )
            }
            // A second, system toast shows the MESSAGE_ERROR_CP preference text, which is empty
            // when that key was never saved.
            Toast.makeText(
                baseActivity,
                prefsUtil.getPref(AppConstants.KeySharePreferences.MESSAGE_ERROR_CP, ""),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


}
