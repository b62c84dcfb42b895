/*
 * Dagger component built from AppModule that injects members into the base activity, base
 * fragment, application and base presenter.
 */
package vcc.mobilenewsreader.mutilappnews.inject.component

import androidx.viewbinding.ViewBinding
import dagger.Component
import vcc.mobilenewsreader.mutilappnews.MyApplication
import vcc.mobilenewsreader.mutilappnews.base.BaseActivity
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.base.BasePresenterImpl
import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.inject.module.AppModule

@Component(modules = [AppModule::class])
interface AppComponent {
    fun inject(activity: BaseActivity<BaseView, BasePresenter<BaseView>>)
    fun inject(fragment: BaseFragment<ViewBinding, BaseView, BasePresenter<BaseView>>)
    fun inject(myApplication: MyApplication)
    fun inject(basePresenter: BasePresenterImpl)
}
