/*
 * Reads the images as JSON from the arguments and flattens every Imgarr's pictures into one list
 * in initArguments. initView then builds a view pager over that list. A page-change listener keeps
 * the counter text in step with the pager, and the counter is also set once at start for the first
 * page shown. Both argument keys are private to the companion, so the arguments can only be set
 * through newInstance.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.drag

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import vcc.mobilenewsreader.mutilappnews.base.BaseFragment
import vcc.mobilenewsreader.mutilappnews.base.BasePresenter
import vcc.mobilenewsreader.mutilappnews.base.BaseView
import vcc.mobilenewsreader.mutilappnews.databinding.FragmentDragImageBinding
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Img
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgarr
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils

/**
 * Shows an article's images full screen, one per page, starting at the given one. The pictures
 * of every Imgarr are shown in order, so the position counts pictures across the whole list.
 * Close goes back; outside MainActivity (FullImageActivity) it closes the activity.
 */
class DragImageFragment : BaseFragment<FragmentDragImageBinding, BaseView, BasePresenter<BaseView>>(
    FragmentDragImageBinding::inflate
), BaseView {

    private val images = mutableListOf<Img>()
    private var position = 0

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initArguments() {
        val json = arguments?.getString(KEY_IMAGES)
        // A missing JSON string gives a null list, and images then stays empty, so the pager has
        // no pages.
        val list: List<Imgarr?>? = Gson().fromJson(json, object : TypeToken<List<Imgarr?>>() {}.type)
        // Null Imgarr entries, null img lists and null pictures are all dropped. With
        // [[a,b],[c,d]], position 3 lands on d.
        list?.forEach { imgarr -> imgarr?.img?.let { images.addAll(it.filterNotNull()) } }
        position = arguments?.getInt(KEY_POSITION) ?: 0
    }

    override fun initView() {
        bindingOrNull?.vpDragImage?.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            // Each page is one plain ImageView that fills the pager. It loads original_img when
            // that is set, else src.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                val image = images[position]
                ImageUtils.loadGlide(container.context, image.original_img ?: image.src, imageView)
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // The pager passes back the same view that instantiateItem returned;
                // isViewFromObject matches it by identity.
                container.removeView(item as View)
            }
        }
        bindingOrNull?.vpDragImage?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndex(position)
            }
        })
        bindingOrNull?.vpDragImage?.currentItem = position
        // Clamped like the pager's own current item so the label matches it. Position 9 over 4
        // images shows 4/4. With no images the bound is 0, and showIndex clears the label.
        showIndex(position.coerceIn(0, (images.size - 1).coerceAtLeast(0)))
        bindingOrNull?.imgClose?.setOnClickListener {
            // With no navigationManager the screen is not in the navigation stack, so the whole
            // activity is finished instead.
            if (navigationManager == null) activity?.finish() else navigationManager?.goBack()
        }
    }

    private fun showIndex(position: Int) {
        // Turns the zero-based page into a one-based label: page 2 of 5 reads 3/5.
        bindingOrNull?.tvIndex?.text = if (images.isEmpty()) "" else "${position + 1}/${images.size}"
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    companion object {
        private const val KEY_IMAGES = "DragImageFragment_images"
        private const val KEY_POSITION = "DragImageFragment_position"

        @JvmStatic
        fun newInstance(imagesJson: String, position: Int) = DragImageFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_IMAGES, imagesJson)
                putInt(KEY_POSITION, position)
            }
        }
    }
}
