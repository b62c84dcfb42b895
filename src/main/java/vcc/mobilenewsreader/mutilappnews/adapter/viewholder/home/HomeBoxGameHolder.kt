/*
 * Shows a box of games as a tab strip, with one tab per entry of boxGame.types, above a horizontal
 * grid listing the selected tab's games. setData rebuilds tabList and the tabs in the same order,
 * so a tab's position indexes straight into tabList. The listener registered in init then feeds
 * that entry's listGameData to the shared HomeListGameAdapter and recolours the tab titles. Game
 * clicks are forwarded to OnClickHomeListener.onClickItemGame.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.home.HomeListGameAdapter
import vcc.mobilenewsreader.mutilappnews.databinding.ItemBoxgameHomeBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.home.BoxGame
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils

class HomeBoxGameHolder(
    val context: Context?,
    private val binding: ItemBoxgameHomeBinding,
    val callback: OnClickHomeListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Must match the order of the tabs in the TabLayout, because the tab listener reads entries by
     * tab position.
     */
    var tabList = mutableListOf<Data>()
    private var listGameAdapter: HomeListGameAdapter = HomeListGameAdapter(context, callback)
    var onClickItem: OnClickRecycleItem? = null

    private val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        @SuppressLint("ResourceAsColor")
        override fun onTabSelected(tab: TabLayout.Tab) {
            // A tab whose entry has no games leaves the previous grid in place, and its title is
            // not recoloured.
            if (!CommonUtils.isNullOrEmpty(tabList[tab.position]) && !CommonUtils.isNullOrEmpty(tabList[tab.position].listGameData)) {
                setDataListGame(tabList[tab.position].listGameData!!)
                setOnSelectView(binding.tabLayoutBoxGame, tab.position)
            }
        }

        @SuppressLint("ResourceAsColor")
        override fun onTabUnselected(tab: TabLayout.Tab) {
            setUnSelectView(binding.tabLayoutBoxGame, tab.position)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    init {
        // Three rows that scroll horizontally, filled column by column.
        binding.rvBoxGame.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
        binding.rvBoxGame.adapter = listGameAdapter
        binding.tabLayoutBoxGame.addOnTabSelectedListener(onTabSelectedListener)
    }

    fun setData(context: Context?, boxGame: BoxGame?) {
        try {
            tabList.clear()
            binding.tabLayoutBoxGame.removeAllTabs()
            // tabList is filled before any tab is added because TabLayout selects the first tab
            // added to an empty strip. That selection fires onTabSelected, which reads tabList to
            // load the first tab's games.
            boxGame?.types?.let { tabList.addAll(it) }
            for (index in tabList) {
                val layoutInflater = LayoutInflater.from(context)
                val tabLayout =
                    layoutInflater.inflate(R.layout.item_tab_box_game, null)
                val title: TextView? = tabLayout.findViewById<AppCompatTextView>(R.id.tv_title_box_game)
                title?.text = index.name
                binding.tabLayoutBoxGame.addTab(binding.tabLayoutBoxGame.newTab().setCustomView(tabLayout))
            }
            // The item listener is replaced on every bind; only game clicks are forwarded, and the
            // podcast view-all callback does nothing.
            listGameAdapter.setOnClickItem(object : OnClickRecycleItem {
                override fun onClickItem(data: Data, position: Int) {
                    callback.onClickItemGame(data)
                }

                override fun onClickViewAllPodcast(urlPodCast: String?, position: Int) {

                }

            })

        } catch (e: Exception) {e.stackTrace}
    }

    fun setDataListGame(data: List<Data>) {
        listGameAdapter.setData(data)
    }

    /**
     * Needs a non-null context, because context!! throws otherwise; setUnSelectView has the same
     * requirement.
     */
    fun setOnSelectView(tabLayout: TabLayout, position: Int) {
        tabLayout.getTabAt(position)?.customView?.findViewById<AppCompatTextView>(R.id.tv_title_box_game)?.setTextColor(context!!.resources.getColor(R.color.colorPrimary))
    }

    fun setUnSelectView(tabLayout: TabLayout, position: Int) {
        tabLayout.getTabAt(position)?.customView?.findViewById<AppCompatTextView>(R.id.tv_title_box_game)?.setTextColor(context!!.resources.getColor(R.color.gray_2))
    }

}
