/*
 * Opens an article's images full screen: startActivity packs the image list as JSON with the
 * tapped index into the intent, and onCreate builds a bare container and adds a DragImageFragment
 * built from those extras.
 */
package vcc.mobilenewsreader.mutilappnews.view.activity.full_image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.model.detailnews.Imgarr
import vcc.mobilenewsreader.mutilappnews.ui.transformationlayout.TransformationLayout
import vcc.mobilenewsreader.mutilappnews.view.fragment.drag.DragImageFragment

/**
 * Full-screen pictures of an article, opened on the tapped one. The pages are the
 * DragImageFragment's; its Close finishes this activity.
 */
class FullImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.layout_contain_content
        setContentView(container)
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // A missing images extra becomes an empty JSON array, and a missing position becomes
            // 0.
            supportFragmentManager.beginTransaction().add(
                R.id.layout_contain_content,
                DragImageFragment.newInstance(
                    intent.getStringExtra(KEY_IMAGES) ?: "[]",
                    intent.getIntExtra(KEY_POSITION, 0)
                )
            ).commit()
        }
    }

    companion object {
        private const val KEY_IMAGES = "FullImageActivity_images"
        private const val KEY_POSITION = "FullImageActivity_position"

        @JvmStatic
        fun startActivity(context: Context, layout: TransformationLayout, posts: ArrayList<Imgarr>, position: Int) {
            val intent = Intent(context, FullImageActivity::class.java)
            // The list travels as one JSON string, so DragImageFragment must parse the same Imgarr
            // shape.
            intent.putExtra(KEY_IMAGES, Gson().toJson(posts))
            intent.putExtra(KEY_POSITION, position)
            context.startActivity(intent)
        }
    }
}
