package vcc.mobilenewsreader.mutilappnews

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import vcc.mobilenewsreader.mutilappnews.adapter.home.HomeAdapter

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchDraw {
    private fun draw(main: android.app.Activity, name: String) {
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test
    fun draw() {
        val main = AppHarness.launch()
        val feed = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcl_timeline)
        val a = feed.adapter as HomeAdapter
        for ((n, pick) in listOf<Pair<String, (vcc.mobilenewsreader.mutilappnews.model.Data) -> Boolean>>(
            "box2" to { it.isStyle2 && !it.isBoxMedia && it.zoneId == 1001 },
            "box3" to { it.isStyle2 && !it.isBoxMedia && it.zoneId == 1004 })) {
            val i = a.dataList.indexOfFirst(pick)
            println("DRAW $n at $i")
            (feed.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(i, 0)
            AppHarness.waitUntil(2) { false }
            draw(main, n)
        }
        val box = (0 until a.itemCount).first { i -> feed.scrollToPosition(i); AppHarness.waitUntil(1) { feed.findViewHolderForAdapterPosition(i) != null }; feed.findViewHolderForAdapterPosition(i) is vcc.mobilenewsreader.mutilappnews.adapter.home.HomeNewsNldHolder }
        AppHarness.tap(feed.findViewHolderForAdapterPosition(box)!!.itemView.findViewById(R.id.rl_bottom_tuoi_tre))
        (feed.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(box, 0)
        AppHarness.waitUntil(2) { false }
        draw(main, "latest10")
    }
}
