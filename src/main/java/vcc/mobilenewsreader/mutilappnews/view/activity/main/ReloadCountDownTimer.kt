package vcc.mobilenewsreader.mutilappnews.view.activity.main

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import vcc.mobilenewsreader.mutilappnews.view.activity.splash.SplashActivity

/**
 * Runs while the app stays in the background (MainActivity starts it on ACTION.REALOAD.ALLAPP and
 * cancels it when it comes back). When the time is up, the app starts again from the splash, so
 * the reader comes back to fresh content.
 */
class ReloadCountDownTimer(
    private val mainActivity: MainActivity,
    private val context: Context,
    timeCountDown: Long
) : CountDownTimer(timeCountDown, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        mainActivity.finish()
    }
}
