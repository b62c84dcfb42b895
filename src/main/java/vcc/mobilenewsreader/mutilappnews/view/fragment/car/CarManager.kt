/*
 * The screen implements CarNativeView and its presenter CarPresenter: getDetailCar sends the
 * request, and the answer comes back through getDetailCarSuccess, with a DetailCar that may be
 * null, or through getDetailCarFail.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.car

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.car.DetailCar
import vcc.mobilenewsreader.mutilappnews.model.request.PostEntity

/**
 * Contract between the car price screen and its presenter.
 */
interface CarManager {
    interface CarNativeView : BaseView {
        fun getDetailCarSuccess(detailCar: DetailCar?)
        fun getDetailCarFail()
    }

    interface CarPresenter {
        fun getDetailCar(postEntity: PostEntity?)
    }
}
