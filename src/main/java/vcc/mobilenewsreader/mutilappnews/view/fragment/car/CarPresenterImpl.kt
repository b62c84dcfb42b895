/*
 * Presenter for a car detail screen: it attaches the given view at construction and turns a detail
 * request into showLoading, then hideLoading followed by either getDetailCarSuccess or
 * getDetailCarFail on that view.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.car

import retrofit2.Retrofit

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.model.car.DetailCar
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity
import vcc.mobilenewsreader.mutilappnews.service.ApiCallback
import vcc.mobilenewsreader.mutilappnews.service.model.NewService

class CarPresenterImpl(retrofitCar: Retrofit?,carNativeView: CarManager.CarNativeView?):BasePresenter<CarManager.CarNativeView>(),CarManager.CarPresenter {

    /**
     * Built lazily, so the Retrofit is first asked for the service when getDetailCar runs; a null
     * Retrofit leaves it null, and the request handed to addSubscription is then null too.
     */
    private val carService: NewService? by lazy {
        retrofitCar?.create(NewService::class.java)

    }
    init {
        attachView(carNativeView)
    }

    override fun getDetailCar(postEntity: PostEntity?) {
        mvpView?.showLoading()
        addSubscription(carService?.getDetailCar(postEntity),object : ApiCallback<DetailCar>(){
            override fun onSuccess(model: DetailCar?) {
                mvpView?.hideLoading()
                mvpView?.getDetailCarSuccess(model)
            }

            override fun onFailure(msg: String?) {

                mvpView?.hideLoading()
                mvpView?.getDetailCarFail()
            }

            override fun onFinish() {

            }

        })
    }
}
