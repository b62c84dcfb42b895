/*
 * Pairs the account-created screen's view with its presenter; neither adds members.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu.createaccsuccess

import vcc.mobilenewsreader.mutilappnews.base.BaseView

interface CreateAccSuccessManager {
    interface View: BaseView{
    }

    interface Presenter{
    }
}
