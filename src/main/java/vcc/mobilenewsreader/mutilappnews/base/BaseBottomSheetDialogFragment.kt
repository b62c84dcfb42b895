/*
 * Base bottom sheet built from a ViewBinding factory passed to the constructor. It applies a
 * custom sheet theme in onCreate and inflates the binding in onCreateView. In onViewCreated it
 * records itself in the shared NavigationManager.bottomSheetDialogFragment slot before calling
 * bindView. onDestroy drops the binding.
 */
package vcc.mobilenewsreader.mutilappnews.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.navigationmanager.NavigationManager

abstract class BaseBottomSheetDialogFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BottomSheetDialogFragment() {

    private var _binding: T? = null

    fun getBindingOrNull(): T? = _binding

    /**
     * Throws a NullPointerException before onCreateView or after onDestroy; getBindingOrNull is
     * for callers that may run outside that window.
     */
    val binding: T
        get() = _binding!!

    abstract fun bindView()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Clears the shared reference only while it still points to this sheet.
        if (NavigationManager.bottomSheetDialogFragment === this) {
            NavigationManager.bottomSheetDialogFragment = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before bindView, so code in bindView already finds this sheet in the shared slot.
        NavigationManager.bottomSheetDialogFragment = this
        bindView()
    }
}
