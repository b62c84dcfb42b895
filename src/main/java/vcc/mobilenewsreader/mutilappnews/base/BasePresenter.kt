/*
 * Holds a nullable view reference and a lazily created CompositeSubscription that collects every
 * stream started through addSubscription. attachView and detachView set and clear the view.
 * addSubscription subscribes on the IO scheduler and delivers on the Android main thread.
 * onUnsubscribe and release cancel that work.
 */
package vcc.mobilenewsreader.mutilappnews.base

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

open class BasePresenter<T> {
    /**
     * Renaming the property getter on the JVM keeps it from clashing with the explicit
     * getMvpView() function below, which would otherwise have the same signature.
     */
    @get:JvmName("mvpView")
    var mvpView: T? = null
    fun getMvpView(): T? = mvpView

    private var mCompositeSubscription: CompositeSubscription? = null
    fun attachView(mvpView: T?) {
        this.mvpView = mvpView
    }

    fun detachView() {
        mvpView = null
    }

    fun <T> addSubscription(
        observable: Observable<out T?>?,
        subscriber: Subscriber<T>
    ) {
        // The composite is built on first use, not in the constructor.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = CompositeSubscription()
        }
        mCompositeSubscription!!.add(
            observable?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.unsubscribeOn(Schedulers.io())
                // errors are turned into a null item instead of reaching the subscriber
                ?.onErrorReturn { null }
                ?.subscribe(subscriber))
    }

    fun onUnsubscribe() {
        // Nothing happens unless at least one subscription has been added.
        if (mCompositeSubscription != null && mCompositeSubscription!!.hasSubscriptions()) {
            mCompositeSubscription!!.unsubscribe()
            mCompositeSubscription!!.clear()
        }
    }

    /**
     * Drops the view and clears the composite, cancelling its subscriptions.
     */
    fun release() {
        mvpView = null
        if (mCompositeSubscription != null) {
            mCompositeSubscription!!.clear()
        }
    }
}
