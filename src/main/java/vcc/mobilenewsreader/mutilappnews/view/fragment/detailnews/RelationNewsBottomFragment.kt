/*
 * Holds the related news and the callback in fields that newInstance sets, and bindView builds the
 * list from them. newInstance must run before the sheet's view is bound, because the adapter only
 * gets the list and the callback in bindView.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.detailnews

import androidx.recyclerview.widget.LinearLayoutManager
import vcc.mobilenewsreader.mutilappnews.adapter.detailnews.child.BottomRelationNewsAdapter
import vcc.mobilenewsreader.mutilappnews.base.BaseBottomSheetDialogFragment
import vcc.mobilenewsreader.mutilappnews.databinding.BottomSheetReadMoreNldBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation

/**
 * The "read more" sheet of an article: its related news. A tap goes to the article screen that
 * opened the sheet, through OnClickDetailNative.onClickBottomRelationNews.
 */
class RelationNewsBottomFragment :
    BaseBottomSheetDialogFragment<BottomSheetReadMoreNldBinding>(BottomSheetReadMoreNldBinding::inflate) {

    /**
     * Filled once by newInstance, before bindView hands it to the adapter.
     */
    private val listRelation = mutableListOf<NewsRelation>()
    private var callback: OnClickDetailNative? = null

    override fun bindView() {
        binding.listRelationNld.layoutManager = LinearLayoutManager(requireContext())
        // The callback is passed on as given, even when it is null. The other arguments are fixed
        // empty, null or zero values.
        binding.listRelationNld.adapter =
            BottomRelationNewsAdapter(true, requireContext(), listRelation, callback, "", null, 0, "")
    }

    companion object {
        @JvmStatic
        fun newInstance(list: List<NewsRelation>, callback: OnClickDetailNative?) =
            RelationNewsBottomFragment().apply {
                listRelation.addAll(list)
                this.callback = callback
            }
    }
}
