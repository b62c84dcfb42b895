/*
 * Binds one related-news row in the article detail list: avatar, title, publish time, read-state
 * colors and a relation panel that can be expanded under the row. setData must run first, because
 * it stores the row's Data, its position and the OnClickDetailNative callback that every later
 * method reads. The comment/share layout calls back into this holder through onClickRelation,
 * which leads to changeRelation. On the first expansion, changeRelation asks the callback to load
 * related news and fills relationLatestAdapter when onLoadFinish arrives. Clicks on the row or on
 * a related item are forwarded to the same callback, and a related-item click is also sent to
 * tracking.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.viewholder.detailnews

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.easing.Glider
import com.daimajia.easing.Skill
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.adapter.RelationAdapter
import vcc.mobilenewsreader.mutilappnews.databinding.ItemNewsBinding
import vcc.mobilenewsreader.mutilappnews.interface_event.OnClickDetailNative
import vcc.mobilenewsreader.mutilappnews.interface_event.OnLoadRelationNews
import vcc.mobilenewsreader.mutilappnews.model.Data
import vcc.mobilenewsreader.mutilappnews.model.NewsRelation
import vcc.mobilenewsreader.mutilappnews.model.detailnews.ChildNewsDetailNative
import vcc.mobilenewsreader.mutilappnews.tracking.Module
import vcc.mobilenewsreader.mutilappnews.tracking.plus_event.OpenNew
import vcc.mobilenewsreader.mutilappnews.ui.CustomLayoutCommentShare
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.ImageUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils

class DetailReadMoreHolder(private val binding: ItemNewsBinding, val context: Context) : RecyclerView.ViewHolder(binding.root), CustomLayoutCommentShare.OnClickViewListener, RelationAdapter.OnClickRelationLatestNew {


    /**
     * Row position from the last setData; passed to onClickRelationTagOnItem so the loader knows
     * which row asked.
     */
    private var pos: Int = 0
    private var dataItem: Data? = null
    private var onClickDetailNative: OnClickDetailNative? = null
    /**
     * Assigned from outside the holder; while it is null, changeRelation does nothing and setData
     * skips the native-type setup of the adapter.
     */
    var relationLatestAdapter: RelationAdapter? = null

    /**
     * Expands or collapses the relation panel and saves the choice in showRelation on the model.
     * Only the first expansion of an item loads data: the panel, spinner and empty text are set
     * up, and the callback is asked for the list. Later expansions just show the container and the
     * list the adapter already holds.
     */
    private fun changeRelation(isShow: Boolean) {
        if (null == relationLatestAdapter) {
            return
        }
        dataItem?.showRelation = isShow
        if (isShow) {
            if (null != dataItem && !dataItem?.isLoadedRelation!!) {
                binding.ctlRelationItemLatestNew.visibility = View.VISIBLE
                binding.pbRelation.visibility = View.VISIBLE
                binding.rvRelation.visibility = View.GONE
                binding.tvNothing.visibility = View.GONE
                dataItem?.let { data ->
                    onClickDetailNative?.onClickRelationTagOnItem(data, pos, object : OnLoadRelationNews {
                        override fun onLoadFinish(datas: MutableList<NewsRelation>) {
                            data.let {
                                // Append to a copy of the existing list; stays null when there was none
                                it.newsRelation = it.newsRelation?.toMutableList()?.also { list -> list.addAll(datas) }
                            }
                            // The adapter gets only this batch, not the merged newsRelation list.
                            relationLatestAdapter?.setListData(datas.toMutableList())
                            // Only a non-null, empty newsRelation shows the "nothing" text and
                            // leaves the item unloaded, so the next expansion asks again. A null
                            // list takes the else branch and marks the item as loaded.
                            if (data.newsRelation != null && data.newsRelation?.size == 0) {
                                binding.rvRelation.visibility = View.GONE
                                binding.tvNothing.visibility = View.VISIBLE
                            } else {
                                data.isLoadedRelation = true
                                binding.rvRelation.visibility = View.VISIBLE
                                binding.tvNothing.visibility = View.GONE
                                relationLatestAdapter?.notifyDataSetChanged()
                            }
                            hideProgressBar()
                        }

                    })
                }
            } else {
                binding.ctlRelationItemLatestNew.visibility = View.VISIBLE
                binding.rvRelation.visibility = View.VISIBLE
            }
        } else {
            binding.ctlRelationItemLatestNew.visibility = View.GONE
        }

    }

    /**
     * Called at the end of setData. It picks the read or unread color, because a recycled holder
     * can still carry the colors of its previous item.
     */
    private fun markRead() {
        // Saved read post ids are kept as one string in preferences
        val readPost = PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.SAVE_READ_POST, "")
        if (readPost!!.contains(dataItem?.newsId!!)) {
            setRead()
        } else {
            binding.tvTitleItemLatestNew.setTextColor(ContextCompat.getColor(context, R.color.notify_text_time))
            binding.tvTimeItemLatestNew.setTextColor(ContextCompat.getColor(context, R.color.notify_text_time))
        }
    }

    /**
     * Also called directly when the row is clicked, so the text turns grey before the list is
     * rebound.
     */
    private fun setRead() {
        binding.tvTitleItemLatestNew.setTextColor(ContextCompat.getColor(context,
                R.color.text_color_mark_read))
        binding.tvTimeItemLatestNew.setTextColor(ContextCompat.getColor(context,
                R.color.text_color_mark_read))
    }

    /**
     * Acts only while the panel is GONE. The click goes through the comment/share layout instead
     * of calling changeRelation directly.
     */
    fun autoShowRelation() {
        if (binding.ctlRelationItemLatestNew.visibility == View.GONE) {
            binding.llCmtShareItemLatestNew.clickRelation()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the spinner's space in the layout.
     */
    fun hideProgressBar() {
        binding.pbRelation.visibility = View.INVISIBLE
    }

    override fun onClickRelation(isShow: Boolean) {
        changeRelation(isShow)
    }

    /**
     * Opens a related article with empty-string fallbacks for a missing id or url, a null position
     * and the flag true (the row click passes false). It then logs an OpenNew event carrying the
     * user id pref ("-1" when unset), this row's newsId and url as the parent, and the related
     * item's index.
     */
    override fun onClickRelationLatestNew(newsRelation: NewsRelation, positionRelation: Int) {
        onClickDetailNative?.onClickRelationNews(newsRelation.newsId
                ?: "", newsRelation.type.toString(), newsRelation.url
                ?: "", newsRelation.box, null, newsRelation.alg_id, true)
        Module.getInstance(context).track(OpenNew(
                newsRelation.newsId,
                newsRelation.type.toString(),
                "", newsRelation.box,
                "10010", -1,
                newsRelation.alg_id,
                PrefsUtil.getInstance(context).getPref(AppConstants.KeySharePreferences.ID_VIETID, "-1"),
                true, dataItem?.newsId, dataItem?.url, positionRelation))

    }

    override fun onClickShare() {


    }

    /**
     * The whole bind sits inside try, so an exception stops the remaining steps and only prints
     * the trace.
     */
    @SuppressLint("SetTextI18n")
    fun setData(item: ChildNewsDetailNative, onClickDetailNative: OnClickDetailNative?, position: Int, isNativeType: Boolean) {
        try {
            this.onClickDetailNative = onClickDetailNative
            this.pos = position
            // The title, avatar and click target come from relationTagList, while the publish date
            // below is read from relationTagList2.
            this.dataItem = item.relationTagList
            binding.layoutParentLatestNew.setBackgroundColor(context.resources.getColor(R.color.color_bg_inpage))
            binding.decoration.setBackgroundColor(context.resources.getColor(R.color.color_bg_inpage))
            ImageUtils.loadGlideConverted(context, dataItem?.avatar, binding.imgAvatarItemLatestNew)
            binding.tvTitleItemLatestNew.text = dataItem?.title
            // publishDate is parsed as a Long of seconds. If it is missing or not numeric, the
            // time text is left as it was.
            item.relationTagList2?.publishDate?.toLongOrNull()?.let {
                CommonUtils.handleTextHome(binding.tvTimeItemLatestNew, "", TimeUtils.convertSecondToTime(it), context)
            }
            binding.layoutParentLatestNew.setOnClickListener {
                setRead()

                dataItem?.let {
                    onClickDetailNative?.onClickRelationNews(it.newsId
                            ?: "", it.type.toString(), it.url
                            ?: "", it.box, position, it.algid, false)
                }
            }
            var typeColor = item.typeColorBackground
            // Background types 2 and 3 collapse into 1, so 3 becomes 1, while 0 and 1 pass through
            // unchanged.
            if (typeColor == 2 || typeColor == 3) typeColor = 1
            if (isNativeType) {
                // In native mode, item.sizeText scales a base size of 17 for the title and 10 for
                // the time.
                CommonUtils.changeTextSize(item.sizeText, binding.tvTitleItemLatestNew, 17)
                CommonUtils.changeTextSize(item.sizeText, binding.tvTimeItemLatestNew, 10)
                relationLatestAdapter?.setNativeType(isNativeType)
                relationLatestAdapter?.setTypeBG(typeColor)
            }
            markRead()
            binding.llCmtShareItemLatestNew.setOnClickViewListener(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Slides the related list down from -100 px to its resting place over 1000 ms with an
     * exponential ease-out.
     */
    fun showAnimation() {
        val animationSet = AnimatorSet()
        animationSet.playTogether(Glider.glide(Skill.ExpoEaseOut, 1000f, ObjectAnimator.ofFloat(binding.rvRelation, "translationY", -100f, 0f)))
        animationSet.duration = 1000
        animationSet.start()
    }

}
