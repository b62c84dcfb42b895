/*
 * Shows the account-created screen and, when no full name is stored in preferences, makes its
 * start button open the set-name dialog. onCreateView loads PrefsUtil first, then lets the base
 * inflate the binding and run initView, which reads the stored name through bindView. After that
 * the root view takes focus so its key listener can act.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu.createaccsuccess

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentCreateAccSuccessBinding
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.view.fragment.menu.setnamelogin.SetNameFragment

class CreateAccSuccessFragment : BaseFragment<FragmentCreateAccSuccessBinding, CreateAccSuccessManager.View, CreateAccSuccessPresenterImpl>(FragmentCreateAccSuccessBinding::inflate), CreateAccSuccessManager.View {

    /**
     * lateinit, so it is set at the start of onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefsUtil: PrefsUtil


    override fun showLoading() {}
    override fun hideLoading() {}

    override fun initArguments() {}

    override fun createPresenter() = CreateAccSuccessPresenterImpl(this)
    override fun initView() {
        bindView()
    }

    /**
     * The start button gets a listener only when FULL_NAME_VIETID holds no name, as for a fresh
     * account. When a name is stored, no listener is set and tapping does nothing.
     */
    private fun bindView() {
        val fullName = prefsUtil.getPref(AppConstants.KeySharePreferences.FULL_NAME_VIETID, "")
        val fragmentType = SetNameFragment()
        if (fullName.isEmpty()) {
            bindingOrNull?.txtStartUse?.setOnClickListener {
                // Opens SetNameFragment as a dialog with the ADD layout type. If navigationManager
                // is null, the tap does nothing.
                navigationManager?.openDialogFragmentUpdatename(
                    fragmentType,
                    false,
                    NavigationManager.LayoutType.ADD
                )
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must come before super.onCreateView, because the bindView run from there reads
        // prefsUtil.
        prefsUtil = PrefsUtil.getInstance(baseActivity)
        // The base inflates the binding, through which bindView wires the start button.
        val view: View = super.onCreateView(inflater, container, savedInstanceState)!!
        // A view must be focusable and focused to receive key events through its OnKeyListener.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Consumes every key event except the release of the back key
        view.setOnKeyListener { _, keyCode, event ->
            !(KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_UP == event.action)
        }
        return view
    }


}
