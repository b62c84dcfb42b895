/*
 * Presenter for the account-created screen; it adds nothing to BasePresenter and keeps no
 * reference to its fragment argument.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.menu.createaccsuccess

import vcc.mobilenewsreader.mutilappnews.base.BasePresenter

class CreateAccSuccessPresenterImpl(createAccSuccessManager: CreateAccSuccessFragment):
    BasePresenter<CreateAccSuccessManager.View>(),CreateAccSuccessManager.Presenter {
}
