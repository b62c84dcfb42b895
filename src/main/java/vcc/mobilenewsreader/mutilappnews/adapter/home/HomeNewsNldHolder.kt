/*
 * Binds a home block that shows a nested, non-scrolling list of Data items with a see-more
 * control. setData fills the listNews buffer from the given data, sets the see-more label and
 * visibility, then attaches a fresh HomeLastestAdapter over that buffer. Item clicks reach
 * OnClickHomeListener through HomeNewsNldAdapterListener. Tapping the bottom row calls
 * onClickNewsNld, which leaves it to the caller to change isMore and bind again.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home.AdsSdkHolder
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsNldBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.model.Data

class HomeNewsNldHolder(private val binding: ItemNewsNldBinding, context: Context,callback: OnClickHomeListener) : AdsSdkHolder(binding.root)  {
    /**
     * The holder owns this list and hands it to each new adapter, so it is cleared before every
     * refill.
     */
    private val listNews = mutableListOf<Data>()
    init {
        binding.rclNewsLastest.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the inner list moves with the outer screen instead of
        // scrolling on its own.
        binding.rclNewsLastest.isNestedScrollingEnabled = false
    }

    /**
     * totalList picks the mode. Over 5 and collapsed shows the first 5; over 5 and expanded shows
     * up to the first 10; 5 or fewer shows all. data must hold at least 5 items when collapsed, or
     * subList throws IndexOutOfBoundsException.
     */
    fun setData(data: List<Data>,callback: OnClickHomeListener,isMore:Boolean,totalList:Int){
        if(totalList>5&&!isMore){
            listNews.clear()
            listNews.addAll(data.subList(0, 5))
            binding.tvSeeMore.text = itemView.context.resources?.getString(R.string.see_more)
            binding.totalSeeMore.visibility = View.VISIBLE
        }
        else if(totalList>5&&isMore){
            listNews.clear()
            // take(10) accepts fewer than 10 items, unlike the subList call in the collapsed case.
            listNews.addAll(data.take(10))
            binding.tvSeeMore.text = itemView.context.resources?.getString(R.string.str_thu_gon_tuoi_tre)
            binding.totalSeeMore.visibility = View.GONE
        }else if(totalList<=5){
            listNews.clear()
            listNews.addAll(data)
            binding.totalSeeMore.visibility = View.GONE
        }
        binding.totalSeeMore.text ="5"
        val adapter = HomeLastestAdapter(
            itemView.context, listNews,HomeNewsNldAdapterListener(callback)
        )
        binding.rclNewsLastest.adapter = adapter
        binding.rlBottomTuoiTre.setOnClickListener {
            callback.onClickNewsNld()
        }
    }
}
