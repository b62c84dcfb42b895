package vcc.mobilenewsreader.mutilappnews.utils

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import vcc.mobilenewsreader.mutilappnews.eventbus.SocketNewNoti
import vcc.mobilenewsreader.mutilappnews.service.ApiClient

/**
 * Socket to the notification back end, under the same host as the API clients. Each text message
 * is a notification's JSON, posted as SocketNewNoti. When no server answers the failure is only
 * logged and the socket stays closed until the next connectSocket.
 */
class ClientIO2 private constructor() {
    private val client = OkHttpClient()
    private var socket: WebSocket? = null

    @Synchronized
    fun connectSocket() {
        if (socket != null) return
        val request = Request.Builder().url(ApiClient.baseHost.trimEnd('/') + SOCKET_PATH).build()
        socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                EventBus.getDefault().post(SocketNewNoti(text))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                drop(webSocket)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                drop(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                LogUtils.d("ClientIO2 socket failure: " + t.message)
                drop(webSocket)
            }
        })
    }

    @Synchronized
    fun disconnectSocket() {
        socket?.close(1000, null)
        socket = null
    }

    @Synchronized
    private fun drop(webSocket: WebSocket) {
        if (socket === webSocket) socket = null
    }

    companion object {
        private const val SOCKET_PATH = "/notify/socket"
        private val instance = ClientIO2()

        @JvmStatic
        fun getInstance(context: Context?): ClientIO2 = instance
    }
}
