package vcc.mobilenewsreader.mutilappnews

import android.app.Application
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import vcc.mobilenewsreader.mutilappnews.inject.component.AppComponent
import vcc.mobilenewsreader.mutilappnews.inject.component.DaggerAppComponent
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils

class MyApplication : Application() {
    var component: AppComponent? = null

    /** Set once the video player SDK is ready. */
    var isInitSuccessSdkPlayer = false

    /**
     * Watches the whole process (handed to the ads SDK too): when the app goes to the background
     * it broadcasts FINISH_RELOAD_ACTION, which lets MainActivity start its reload timer, and when
     * it comes back RESUME_RELOAD_ACTION, which cancels it.
     */
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> sendBroadcast(Intent(CommonUtils.FINISH_RELOAD_ACTION).setPackage(packageName))
            Lifecycle.Event.ON_START -> sendBroadcast(Intent(CommonUtils.RESUME_RELOAD_ACTION).setPackage(packageName))
            else -> {}
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase reads its project from res/values/firebase.xml
        FirebaseApp.initializeApp(this)
        // The Facebook SDK reads its app id from the manifest
        FacebookSdk.sdkInitialize(this)
        component = DaggerAppComponent.create()
        component?.inject(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }
}
