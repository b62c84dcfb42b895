package vcc.mobilenewsreader.mutilappnews.view.fragment.home

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.home.HomeLastestAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseBottomSheetDialogFragment
import vcc.mobilenewsreader.mutilappnews.databinding.BottomSheetReadMoreBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data

/**
 * The latest-news sheet of the home top bar. The caller loads the pages: setData gives page 1,
 * loadData each next page; reaching the end of the list asks for the page after the last one
 * loaded through onLoadMore. A tap on an item goes to onClickItem.
 */
class NewsBottomFragment(
    private val onClickItem: (Data) -> Unit = {},
    private val onLoadMore: (Int) -> Unit = {}
) : BaseBottomSheetDialogFragment<BottomSheetReadMoreBinding>(BottomSheetReadMoreBinding::inflate) {

    private val listNews = mutableListOf<Data>()
    private var page = 1
    private var isLoading = false

    override fun bindView() {
        binding.textView.setText(R.string.box_lastest)
        binding.listRelation.layoutManager = LinearLayoutManager(requireContext())
        binding.listRelation.adapter = HomeLastestAdapter(requireContext(), listNews, object : OnClickRecycleItem {
            override fun onClickItem(data: Data, position: Int) {
                onClickItem(data)
            }

            override fun onClickViewAllPodcast(urlPodCast: String?, position: Int) {
            }
        })
        binding.listRelation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isLoading && listNews.isNotEmpty() && !recyclerView.canScrollVertically(1)) {
                    isLoading = true
                    onLoadMore(page)
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Data?>) {
        listNews.clear()
        listNews.addAll(list.filterNotNull())
        page = 1
        isLoading = false
        getBindingOrNull()?.listRelation?.adapter?.notifyDataSetChanged()
    }

    fun loadData(list: List<Data?>) {
        val start = listNews.size
        listNews.addAll(list.filterNotNull())
        page++
        // An empty page means the end: no more pages are asked for.
        isLoading = list.isEmpty()
        getBindingOrNull()?.listRelation?.adapter?.notifyItemRangeInserted(start, listNews.size - start)
    }
}
