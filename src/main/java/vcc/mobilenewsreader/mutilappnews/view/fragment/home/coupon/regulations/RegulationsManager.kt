/*
 * Declares the regulations contract. Both View callbacks have empty default bodies, so
 * implementers may leave them out, and Presenter exposes getRegulation.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.home.coupon.regulations

import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.model.ConfigResponse

interface RegulationsManager : BaseView {
    interface View : BaseView {
        fun getRegulationsSuccess(configResponse: ConfigResponse){

        }

        fun getRegulationFail(){

        }
    }

    interface Presenter {
        fun getRegulation();
    }


}
