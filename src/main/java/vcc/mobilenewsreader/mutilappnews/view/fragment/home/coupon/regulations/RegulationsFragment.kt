/*
 * Shows regulations text taken from the locally stored config through
 * ConfigResponse.getResponseFromJson, not from its presenter. initView calls bindView, which fills
 * txtRegulation with desGift and makes the back image call navigationManager.goBack. The presenter
 * callbacks only defer to the interface defaults, and the loading hooks do nothing.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon.regulations

import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentRegulationsBinding
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse

class RegulationsFragment :
    BaseFragment<FragmentRegulationsBinding, RegulationsManager.View, RegulationsPresenterImpl>(FragmentRegulationsBinding::inflate),
    RegulationsManager.View {

    override fun initArguments() {
    }

    override fun initView() {
        bindView()
    }

    fun bindView() {
        val responseFromJson: ConfigResponse? = ConfigResponse.getResponseFromJson(baseActivity)
        if (responseFromJson != null) {
            // Literal backslash-n pairs in the config become real line breaks. For example, "a\nb"
            // stored as text shows as two lines. A null config or empty desGift leaves the
            // layout's own text.
            if (!responseFromJson.desGift.isNullOrEmpty()) {
                binding?.txtRegulation?.text =
                    responseFromJson.desGift.replace(
                        "\\n",
                        System.getProperty("line.separator")
                    )
            }
        }
         // Registered whether or not the config was found, so the back action always works.
         binding?.imgBackCouponRegulation?.setOnClickListener {
            navigationManager?.goBack()
        }
    }

    override fun createPresenter(): RegulationsPresenterImpl {
        return RegulationsPresenterImpl(this)
    }


    override fun getRegulationsSuccess(response: ConfigResponse) {
        super.getRegulationsSuccess(response)
    }

    override fun getRegulationFail() {
        super.getRegulationFail()

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }
}
