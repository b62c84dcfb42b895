/*
 * Builds a request with chained setters; ask then checks which permissions are not yet granted. If
 * none, onAccepted gets the whole list at once; otherwise a fragment without a view is added, asks
 * for the missing ones when it starts, passes the answer to onResult and removes itself. The
 * fragment holds the builder only until the answer comes.
 */
package vcc.mobilenewsreader.mutilappnews.utils.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions and reports the outcome: onAccepted when all are granted,
 * onForeverDenied when a refused one may no longer be asked for, onDenied otherwise. The request
 * runs in a fragment without a view added to the activity, which receives the result.
 */
class KotlinPermissions private constructor(private val activity: FragmentActivity) {
    private var permissions: List<String> = emptyList()
    /**
     * Every callback defaults to doing nothing, so an outcome with no callback set is dropped.
     */
    private var accepted: (List<String>) -> Unit = {}
    private var denied: (List<String>) -> Unit = {}
    private var foreverDenied: (List<String>) -> Unit = {}

    fun permissions(vararg names: String) = apply { permissions = names.toList() }
    fun onAccepted(callback: (List<String>) -> Unit) = apply { accepted = callback }
    fun onDenied(callback: (List<String>) -> Unit) = apply { denied = callback }
    fun onForeverDenied(callback: (List<String>) -> Unit) = apply { foreverDenied = callback }

    fun ask() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // Every requested permission is reported, including those granted before.
            accepted(permissions)
            return
        }
        val fragment = PermissionFragment()
        fragment.request = this
        fragment.missing = missing
        // commitAllowingStateLoss lets the fragment be added even after the activity's state is
        // saved; the request itself waits for the fragment's onStart.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
    }

    internal fun onResult(fragment: Fragment, names: Array<out String>, results: IntArray) {
        // A result missing from results counts as refused: names [CAMERA, RECORD_AUDIO] with
        // results [GRANTED] refuse RECORD_AUDIO.
        val refused = names.filterIndexed { i, _ -> results.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        when {
            refused.isEmpty() -> accepted(permissions)
            // One refused permission with no rationale to show is enough to report the whole
            // refused list as forever denied.
            refused.any { !fragment.shouldShowRequestPermissionRationale(it) } -> foreverDenied(refused)
            else -> denied(refused)
        }
    }

    class PermissionFragment : Fragment() {
        internal var request: KotlinPermissions? = null
        internal var missing: List<String> = emptyList()

        override fun onStart() {
            super.onStart()
            if (request != null && missing.isNotEmpty()) {
                @Suppress("DEPRECATION")
                requestPermissions(missing.toTypedArray(), REQUEST_CODE)
                // Emptying the list keeps a later onStart, such as after coming back from the
                // background, from asking again.
                missing = emptyList()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            request?.onResult(this, permissions, grantResults)
            // The host activity hears the answer too, under REQUEST_CODE (MainActivity passes it to updateNotify).
            activity?.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
            // Lets go of the builder and its callbacks, which hold the activity.
            request = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "KotlinPermissions"
        private const val REQUEST_CODE = 1004

        @JvmStatic
        fun with(activity: FragmentActivity) = KotlinPermissions(activity)
    }
}
