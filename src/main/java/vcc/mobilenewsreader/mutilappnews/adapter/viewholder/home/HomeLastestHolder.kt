package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.home

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.home.HomeLastestAdapter
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutNewsLastestBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickHomeListener
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickRecycleItem
import vcc.mobilenewsreader.mutilappnews.model.Data

class HomeLastestHolder(private val binding: LayoutNewsLastestBinding,private val context: Context,private val callback:OnClickHomeListener) :
    AdsSdkHolder(binding.root), View.OnClickListener {
    /**
     * Kept so that the next setData can remove this listener before adding a new one. Without
     * that, each rebind would stack another listener on the same list.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    init {
        // changButtonUpDown casts the layout manager to LinearLayoutManager, so it depends on this
        // line running first.
        binding.rclNewsLastest.layoutManager = LinearLayoutManager(context)
        binding.rclNewsLastest.isNestedScrollingEnabled = false
        binding.rclNewsLastest.setHasFixedSize(true)
        // The holder itself handles both arrows, and onClick tells them apart by view id.
        binding.imgDown.setOnClickListener(this)
        binding.imgUp.setOnClickListener(this)
    }
   /**
    * The two checks are independent. If every item fits on screen, both are true and the second
    * wins, leaving up enabled and down disabled. With 5 items and the last visible index at 4,
    * only the bottom case applies. Between the two ends, neither branch runs and the icons keep
    * their last state.
    */
   fun changButtonUpDown(data: List<Data>?){
        val lls = binding.rclNewsLastest.layoutManager as LinearLayoutManager
        if (lls.findFirstCompletelyVisibleItemPosition() == 0) {
            binding.imgUp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_up_disable))
            binding.imgDown.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_down))
        }
        // Last item index is size - 1
        if(lls.findLastCompletelyVisibleItemPosition() == (data?.size ?: 0) - 1){
            binding.imgUp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_up))
            binding.imgDown.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_down_disable))
        }
    }

    fun getCallback(): OnClickHomeListener {
        return callback
    }

    fun getContext(): Context {
        return context
    }

    override fun onClick(view: View?) {
        when (view?.id){
            R.id.img_up ->{
                // The icons are not changed here; the scroll listener's onScrolled updates them
                // after the list moves 500 pixels.
                binding.rclNewsLastest.scrollBy(0, -500)
            }
            R.id.img_down ->{
                // The up arrow is enabled right away, before the list scrolls down 500 pixels.
                binding.imgUp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_up))
                binding.rclNewsLastest.scrollBy(0, 500)
            }
        }
    }

    /**
     * This callback parameter shadows the constructor property, and item taps are forwarded
     * through the parameter.
     */
    fun setData(b: List<Data>?, callback: OnClickHomeListener) {
        try {
            if ("nld".equals("autopro",ignoreCase = true)){
                // The cast requires the list's parent to be a ConstraintLayout.
                val layoutParams = binding.rclNewsLastest.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.rclNewsLastest.layoutParams = layoutParams
                binding.llUpDown.visibility = View.GONE
            } else{
                if ("nld".equals("gamek",ignoreCase = true)){
                    binding.lnTitle.visibility = View.GONE
                    binding.rclNewsLastest.visibility = View.GONE
                    // Returning here skips creating the adapter and the scroll listener, so the
                    // list keeps any adapter it already had.
                    return
                }
            }
            // A new adapter is built on every call. Item taps become onClickItemNativeOther with 0
            // as the third argument.
            val adapte = HomeLastestAdapter(context,b, object : OnClickRecycleItem{
                override fun onClickItem(data: Data, position:Int) {
                    callback.onClickItemNativeOther(data,position, 0)
                }

                override fun onClickViewAllPodcast(urlPodCast: String?, position: Int) {
                }

            })
            binding.rclNewsLastest.adapter = adapte
            scrollListener?.let { binding.rclNewsLastest.removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Recomputes the arrow icons against the list captured by this setData call.
                    changButtonUpDown(b)
                }
            }
            binding.rclNewsLastest.addOnScrollListener(scrollListener!!)
        }catch (e:Exception){
            e.stackTrace
        }

    }



}
