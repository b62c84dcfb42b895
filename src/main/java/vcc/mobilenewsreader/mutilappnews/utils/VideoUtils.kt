package vcc.mobilenewsreader.mutilappnews.utils

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object VideoUtils {

    /**
     * Check link new or old
     *
     * If return true -> old
     * If return false -> new
     */
    internal fun checkLinkNewOrOld(url: String): Boolean {
        return (url.endsWith(".mp4") || url.endsWith(".json") || url.endsWith(".mov"))
    }

    /**
     * Cut mp4 or mov in url
     *
     * @param url: link video
     * @return url cut mp4 or mov
     */
    internal fun cutMp4(url: String): String {
        // ".mp4" is searched first; ".mov" is only tried when no ".mp4" is found.
        var mp4Index = url.lastIndexOf(".mp4")
        if (mp4Index == -1) {
            mp4Index = url.lastIndexOf(".mov")
        }

        if (mp4Index == -1) {
            return "$url.json"
        }

        // +4 keeps the four-character extension and drops what follows. For example, "v.mp4?x=1"
        // becomes "v.mp4.json".
        val cutUrl = url.substring(0, mp4Index + 4)
        return "$cutUrl.json"
    }

    suspend fun fetchLinkVideo(fileName: String): String? {
        // Runs on the IO dispatcher so the caller's thread is not blocked.
        return withContext(Dispatchers.IO) {
            linkVideoFetch(fileName)
        }
    }

    /**
     * Reads the video's JSON (the link cut to ".json", see cutMp4) and returns the playable link
     * in its "url" field; null when it cannot be read or has none.
     */
    private fun linkVideoFetch(fileName: String): String? = try {
        JSONObject(URL(cutMp4(fileName)).readText()).optString("url").ifEmpty { null }
    } catch (e: Exception) {
        null
    }
}
