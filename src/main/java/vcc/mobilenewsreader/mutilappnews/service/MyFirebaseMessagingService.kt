package vcc.mobilenewsreader.mutilappnews.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.json.JSONObject
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants.KeyTypeDetailNative
import vcc.mobilenewsreader.mutilappnews.view.activity.main.MainActivity

/**
 * Push messages (and socket messages, through showCommonNotify) become a system notification.
 * The payload is read twice: as the news item (Data's keys: NewsId, Title, Sapo, Url, …) and,
 * whole, as the NotificationFirebase that MainFragment routes by contentType. A tap opens
 * MainActivity with both as KEY_DATA and KEY_DATA_FROM_FIREBASE.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        showCommonNotify(JSONObject(remoteMessage.data as Map<*, *>), applicationContext, false)
    }

    fun showCommonNotify(json: JSONObject, context: Context?, isSocket: Boolean) {
        if (context == null) return
        val data = Gson().fromJson(json.toString(), Data::class.java) ?: Data()
        data.type = KeyTypeDetailNative.TYPE_FIREBASE
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra(KeyTypeDetailNative.KEY_DATA, Gson().toJson(data))
        intent.putExtra(KeyTypeDetailNative.KEY_DATA_FROM_FIREBASE, json.toString())
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.notification), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_more)
            .setContentTitle(data.title ?: context.getString(R.string.app_name))
            .setContentText(data.sapo)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            // Socket messages arrive while the app is open: they go in quietly.
            .setPriority(if (isSocket) NotificationCompat.PRIORITY_DEFAULT else NotificationCompat.PRIORITY_HIGH)
            .build()
        manager.notify(requestCode, notification)
    }

    companion object {
        private const val CHANNEL_ID = "news_notify"
    }
}
