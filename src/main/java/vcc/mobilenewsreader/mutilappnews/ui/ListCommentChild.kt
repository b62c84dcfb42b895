/*
 * Shows a vertical list of reply comments under one parent comment, with one inflated row per
 * DataComment. addListComment clears the layout and rebuilds it by calling addChildComment for
 * each item. Each row stamps the parent id onto its comment, measures the content's line count
 * after a short delay, shows like state read from shared preferences, and forwards like and reply
 * taps to callback. callback is lateinit, so setInterface must run before any like or reply tap,
 * or reading it throws.
 */
package vcc.mobilenewsreader.mutilappnews.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.databinding.LayoutChildCommentBinding
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.utils.AppConstants
import vcc.mobilenewsreader.mutilappnews.utils.CommonUtils
import vcc.mobilenewsreader.mutilappnews.utils.PrefsUtil
import vcc.mobilenewsreader.mutilappnews.utils.TimeUtils

class ListCommentChild @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Để Vertical
        orientation = VERTICAL
    }

    @SuppressLint("SetTextI18n")
    private fun addChildComment(data: DataComment, posF: Int, idPar: String): View {
        // With attachToParent true the row is already added to this layout when inflate returns.
        val binding: LayoutChildCommentBinding =
            LayoutChildCommentBinding.inflate(LayoutInflater.from(context), this, true)
        // This mutates the caller's object, so the like and reply callbacks receive the comment
        // carrying its parent id.
        data.parentId = idPar
        data.content?.let { ctv ->
            val content =
                CommonUtils.formatComment(ctv, binding.contentCmchild)
            // The formatted text goes into contentCmTmpCh first, so that its lineCount can be read
            // once it has been laid out.
            binding.contentCmTmpCh.text = content
            // The 200 ms delay lets layout run first; before layout, lineCount is not yet
            // meaningful.
            binding.contentCmTmpCh.postDelayed({
                binding.contentCmchild.isReadMoreEnable = true
                // >= 6 dong -> GONE, con lai INVISIBLE
                val countLine = binding.contentCmTmpCh.lineCount
                // For example, 7 lines gives GONE and frees the space, while 4 lines gives
                // INVISIBLE and keeps the space taken.
                if (countLine >= 6)
                    binding.contentCmTmpCh.visibility = View.GONE
                else
                    binding.contentCmTmpCh.visibility = View.INVISIBLE
                binding.contentCmchild.setLine(countLine, content)
            }, 200)
        }
        // if ten tac gia -> set ten
        data.senderFullName?.let { binding.nameUser.text = it }
        //create text like avatar
        binding.linAvatar.updateView(data.senderAvatar, data.senderFullName)
        binding.linAvatar.setNameSize(12f)
        // A null id is checked as an empty string.
        val isSelectLike = isLikeCm(data.id ?: "")
        viewLike(binding, isSelectLike) //load se pref dc selected
        binding.countLike.text = (data.likes ?: 0).toString()
        // A comment that is already liked ignores the tap. Otherwise the counter shows likes + 1
        // at once (4 becomes 5), while data.likes itself is left unchanged.
        binding.countLike.setOnClickListener {
            if (!isLikeCm(data.id ?: "")) { // chua like
                callback?.like(data, posF)
                binding.countLike.text = ((data.likes ?: 0) + 1).toString()
                viewLike(binding, true)
            }
        }
        val createdDate = data.createdDate
        if (createdDate != null) {
            val valConvert = context.getString(
                R.string.getdot, TimeUtils.convertStringToTime(
                    createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"
                )
            )
            // The span covers only the last 7 characters of t, so only the end of the appended
            // reply text is tappable.
            val t = valConvert + context.getString(R.string.reply)
            val spannableTime = SpannableString(t)
            spannableTime.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    callback?.reply(data, posF)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = Color.GRAY
                }
            }, t.length - 7, t.length, 33)
            binding.replyComment.text = spannableTime
            // ClickableSpan only receives taps when the TextView has a movement method such as
            // LinkMovementMethod.
            binding.replyComment.movementMethod = LinkMovementMethod.getInstance()
        }
        // Without a date there is no span, so the whole reply view takes the tap instead.
        if (data.createdDate == null) {
            binding.replyComment.setOnClickListener {
                callback?.reply(data, posF)
            }
        }
        // Author comments hide both reply and the like counter and show commentChecking instead.
        // The hidden counter is still styled as selected.
        if (data.isAuthor == true) {
            binding.replyComment.visibility = View.GONE
            binding.commentChecking.visibility = View.VISIBLE
            binding.countLike.visibility = View.GONE
            viewLike(binding, true)
        }
        return binding.root
    }

    /**
     * Only changes the look (icon, text colour, isSelected). Nothing is stored here.
     */
    private fun viewLike(binding: LayoutChildCommentBinding, selectLike: Boolean) {
        val imageLike: Int
        val textColor: Int
        if (selectLike) {
            imageLike = R.drawable.ic_comment_count_like_white
            textColor = R.color.white
        } else {
            imageLike = R.drawable.ic_comment_count_like
            textColor = R.color.noti_color_text
        }
        binding.countLike.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageLike, 0)
        binding.countLike.setTextColor(
            ContextCompat.getColor(binding.root.context, textColor)
        )
        binding.countLike.isSelected = selectLike
    }

    /**
     * An empty list hides the whole view and leaves the old rows in place. A non-empty list
     * replaces all existing rows.
     */
    fun addListComment(n: List<DataComment>, posF: Int, idPar: String) {
        if (n.isNotEmpty()) {
            visibility = VISIBLE
            if (childCount > 0) {
                this.removeAllViewsInLayout()
            }
            for (child in n) {
                val view = addChildComment(child, posF, idPar)
                (view.parent as? ViewGroup)?.removeView(view)
                // The row already has this as its parent, so it is detached first and re-added at
                // the end; addView rejects a view that still has a parent.
                addView(view)
            }
        } else {
            visibility = GONE
        }
    }

    interface ChildCommentInterface {
        fun like(data: DataComment, pos: Int)
        fun reply(data: DataComment, pos: Int)
    }

    /**
     * Reading this before setInterface throws UninitializedPropertyAccessException.
     */
    lateinit var callback: ChildCommentInterface

    /**
     * Liked ids share one stored string, each followed by ";"; an id counts as liked if it is one of them.
     */
    fun isLikeCm(id: String): Boolean {
        val listIdCommentLike: String =
            PrefsUtil.getInstance(context)
                .getPref(AppConstants.KeySharePreferences.SAVE_LIKE_COMMENT, "")
        // Entries are matched whole: stored "12;34;" gives true for "34" and false for "3". An
        // empty stored string returns false without splitting.
        return listIdCommentLike.isNotEmpty() && listIdCommentLike.split(";").contains(id)
    }

    /**
     * Call this before the rows can be tapped.
     */
    fun setInterface(cb: ChildCommentInterface) {
        callback = cb
    }

}
