/*
 * Keeps a growing list of DataComment items and renders each one with CommentHolder. The holder
 * fills in the text, avatar, name, like count and time, and marks items whose id is in the saved
 * like preference. It forwards like, reply, settings and long-press actions to the
 * CommentManagerTT.View callback with the adapter position. Each item's replies go to the
 * ListCommentChild view in its row. The add and delete methods change listData and then notify
 * RecyclerView.
 */
package vcc.mobilenewsreader.mutilappnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.ItemDetailCommentBinding
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.ui.ListCommentChild
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils
import vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld.CommentManagerTT

class CommentAdapter(
    private val context: Context,
    internal val callback: CommentManagerTT.View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount reads this list's size directly, so each change to it must be followed by a
     * notify call.
     */
    val listData: MutableList<DataComment> = mutableListOf()
    /**
     * The saved preference is one string holding liked ids, each followed by ";". A match is an
     * exact id among them.
     */
    private fun checkLike(id: String): Boolean {
        val arrId =
            PrefsUtil.getInstance(context)
                .getPref(AppConstants.KeySharePreferences.SAVE_LIKE_COMMENT, "")
        // For a saved value of "12;34;", id "34" matches and "3" does not, because each split
        // piece is compared whole.
        if (arrId.isNotEmpty() && arrId.split(";").contains(id)) {
            return true
        }
        return false
    }

    fun addAllItem(data: List<DataComment>) {
        listData.addAll(data)
        notifyDataSetChanged()
    }

    fun addChildCm(cm: DataComment, posF: Int) {
        // posF indexes the top-level list. If that item's replies is null, the reply is not
        // stored, but the row is still redrawn.
        listData[posF].replies?.add(cm)
        notifyItemChanged(posF)
    }

    fun addData(data: List<DataComment>?) {
        if (data != null && data.isNotEmpty()) {
            listData.addAll(data)
            // listData already holds the new items here, so the range starts at the old size. With
            // 10 existing items and 5 added, itemCount is 15 and positions 10 to 14 are inserted.
            notifyItemRangeInserted(itemCount - data.size, data.size)
        }
    }

    fun addItem(cm: DataComment) {
        // New comments go to the top, at index 0.
        listData.add(0, cm)
        notifyDataSetChanged()
    }

    fun deleteItem(index: Int) {
        listData.removeAt(index)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDetailCommentBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return CommentHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CommentHolder
        viewHolder.setData(listData[position])
    }

    fun updateItem(cm: DataComment, posF: Int) {
        // Adds one to likes, treating null as 0. cm is not read and no notify is sent, so a
        // visible row shows its old count until it is bound again.
        listData[posF].likes = (listData[posF].likes ?: 0) + 1
    }

    fun updateLike(position: Int) {
        if (position < 0 || position >= itemCount) return
        listData[position].setLiked(true)
        // setLiked is called twice: first with true, then with liked plus one. If liked is null,
        // the second call receives null.
        listData[position].setLiked(listData[position].liked?.plus(1))
        notifyItemChanged(position)
    }

    inner class CommentHolder(val binding: ItemDetailCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both branches set the icon, text color and selected state, so a recycled row takes on
         * this item's look whichever branch runs.
         */
        private fun isliked(isLike: Boolean) {
            if (isLike) {
                binding.countLike.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_comment_count_like_white,
                    0
                )
                binding.countLike.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                binding.countLike.isSelected = true
            } else {
                binding.countLike.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_comment_count_like,
                    0
                )
                binding.countLike.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.noti_color_text
                    )
                )
                binding.countLike.isSelected = false
            }

        }

          val isShowCheckingComment: Boolean get() {
              return binding.commentChecking.isVisible
          }

        fun setData(data: DataComment) {
            // Read from preferences on every bind. It is a var because the like click listener
            // below updates this local copy.
            var liked = checkLike(data.id ?: "")
            data.content?.let {
                CommonUtils.formatComment(it, binding.contentCm)
                binding.contentCmTmp.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
                // lineCount is only valid after layout, so this work is posted. contentCmTmp
                // carries the same text to be measured. At 6 or more lines it is GONE; otherwise
                // it keeps its space while hidden (INVISIBLE). contentCm then gets the text with a
                // 6-line limit.
                binding.contentCmTmp.post {
                    if (binding.contentCmTmp.lineCount >= 6) {
                        binding.contentCmTmp.visibility = View.GONE
                    } else {
                        binding.contentCmTmp.visibility = View.INVISIBLE
                    }
                    binding.contentCm.text =
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
                    binding.contentCm.setShowingLine(6)
                    binding.contentCm.loadButton()
                }
            }
            data.senderFullName?.let { binding.nameUser.text = it }
            binding.linAvatar.updateView(data.senderAvatar, data.senderFullName)
            // The shown count comes from data.liked, not data.likes. The tap handler below
            // increments only this local copy.
            var count = data.liked?:0
            isliked(liked)
            binding.countLike.text = "$count"
            data.createdDate?.let {
                // Tries the pattern with a 7-digit fraction of a second first. If that gives null
                // or empty, it falls back to the pattern without fractions.
                binding.timeCm.text =
                    TimeUtils.convertStringToTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")
                        .takeIf {
                            it.isNullOrEmpty().not()
                        } ?: TimeUtils.convertStringToTime(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
            }

            binding.countLike.setOnClickListener {
                // The callback runs on every tap. The local count and highlight change only on the
                // first tap, while this bind's liked is still false.
                callback.onClickCommentLike(data, adapterPosition, false)
                if (!liked) {
                    liked = true
                    count++
                    binding.countLike.text = count.toString()
                isliked(true)
                }
            }


                binding.replyComment.setOnClickListener {
                    // Sets parentId on the shared data object to the item's own id before handing
                    // it to the reply callback.
                    data.parentId = data.id
                    callback.onClickCommentReply(data, adapterPosition)
                }

            binding.settingCm.setOnClickListener {
                callback.settingComment(data, adapterPosition)
            }

            // A long press on the row, the content container or the text opens the same menu.
            // Returning true consumes the event.
            binding.root.setOnLongClickListener {
                callback.showDiaLogMenuComment(data, adapterPosition)
                return@setOnLongClickListener true
            }

            binding.layoutContentComment.setOnLongClickListener {
                callback.showDiaLogMenuComment(data, adapterPosition)
                return@setOnLongClickListener true
            }
            binding.contentCm.setOnLongClickListener {
                callback.showDiaLogMenuComment(data, adapterPosition)
                return@setOnLongClickListener true
            }
            // Author items hide reply, like and time and show the checking marker. The else branch
            // resets all four views, so recycled rows are restored.
            if (data.isAuthor == true) {
                binding.replyComment.visibility = View.GONE
                binding.commentChecking.visibility = View.VISIBLE
                binding.countLike.visibility = View.GONE
                binding.timeCm.visibility = View.GONE
            } else {
                binding.replyComment.visibility = View.VISIBLE
                binding.countLike.visibility = View.VISIBLE
                binding.timeCm.visibility = View.VISIBLE
                binding.commentChecking.visibility = View.GONE
            }
            binding.listChild.setInterface(object : ListCommentChild.ChildCommentInterface {
                override fun like(data: DataComment, pos: Int) {
                    // Child likes pass true as the last argument, which sets them apart from
                    // top-level likes, which pass false.
                    callback.onClickCommentLike(data, pos, true)
                }

                override fun reply(data: DataComment, pos: Int) {
                    callback.onClickCommentReply(data, pos);
                }
            })
            // Replies are passed with this row's position and the parent id, which is empty when
            // id is null. With no replies list, the child view is hidden.
            if (data.replies != null) {
                binding.listChild.addListComment(
                    data.replies!!,
                    adapterPosition,
                    data.id ?: ""
                )
            } else {
                binding.listChild.visibility = View.GONE
            }
        }
    }
}
