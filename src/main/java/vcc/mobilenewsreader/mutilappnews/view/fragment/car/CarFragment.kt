package vcc.mobilenewsreader.mutilappnews.view.fragment.car

import android.os.Bundle
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentZoneBinding
import vcc.mobilenewsreader.mutilappnews.model.car.DetailCar
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants

/**
 * Car prices of a car company (the car-cost box of home and zone lists): asks the car back end
 * for the company's detail and shows it in the title bar.
 */
class CarFragment :
    BaseFragment<FragmentZoneBinding, CarManager.CarNativeView, CarPresenterImpl>(FragmentZoneBinding::inflate),
    CarManager.CarNativeView {

    private var company: String? = null

    override fun createPresenter() = CarPresenterImpl(retrofitCar, this)

    override fun initArguments() {
        company = arguments?.getString(KEY_COMPANY)
    }

    override fun initView() {
        bindingOrNull?.tvTitleToolbarZone?.text = company
        bindingOrNull?.imgBack?.setOnClickListener { navigationManager?.goBack() }
        bindingOrNull?.swipeZone?.isEnabled = false
        mvpPresenter?.getDetailCar(PostEntity(app_id = AppConstants.CAR_APP_ID, secret_key = AppConstants.CAR_SECRET_KEY, company = company))
    }

    override fun getDetailCarSuccess(detailCar: DetailCar?) {
        val car = detailCar?.data ?: return
        bindingOrNull?.tvTitleToolbarZone?.text = listOfNotNull(car.company ?: company, car.name).joinToString(" ")
    }

    override fun getDetailCarFail() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    companion object {
        private const val KEY_COMPANY = "CarFragment_company"

        /** companiesJson, the companies of the box, is not shown. */
        @JvmStatic
        fun newInstance(company: String?, companiesJson: String) = CarFragment().apply {
            arguments = Bundle().apply { putString(KEY_COMPANY, company) }
        }
    }
}
