/*
 * Bottom-sheet menu for one comment, made by newInstance with the comment, its row position and
 * the list's view; each button acts and then closes the sheet. Copy puts the comment's plain text
 * on the clipboard, while hide and report both hand the stored position to the list's hideComment.
 */
package vcc.mobilenewsreader.mutilappnews.view.fragment.comment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.text.HtmlCompat
import vcc.mobilenewsreader.mutilappnews.R
import vcc.mobilenewsreader.mutilappnews.base.BaseBottomSheetDialogFragment
import vcc.mobilenewsreader.mutilappnews.databinding.BottomSheetMenuCommentBinding
import vcc.mobilenewsreader.mutilappnews.model.comment.DataComment
import vcc.mobilenewsreader.mutilappnews.view.fragment.comment.nld.CommentManagerTT

/**
 * The menu of a comment row: copy its text, hide it, or report it. There is no report call in
 * the back end, so a reported comment is hidden from the list like a hidden one.
 */
class DialogMenuCommentFragment :
    BaseBottomSheetDialogFragment<BottomSheetMenuCommentBinding>(BottomSheetMenuCommentBinding::inflate) {

    /**
     * Held in plain fields, not in arguments, so a recreated sheet starts with null, -1 and null:
     * copy then yields empty text and hide calls nothing.
     */
    private var data: DataComment? = null
    private var position = -1
    private var commentView: CommentManagerTT.View? = null

    override fun bindView() {
        binding.txtCopyContentComment.setOnClickListener {
            // Parses the stored HTML and keeps only its text, trimmed; null content gives empty
            // text.
            val text = HtmlCompat.fromHtml(data?.content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("comment", text))
            Toast.makeText(requireContext(), R.string.clipboard, Toast.LENGTH_SHORT).show()
            dismiss()
        }
        binding.txtHideComment.setOnClickListener {
            // The list's view decides what to do with this position; -1 reaches it unchanged when
            // none was given.
            commentView?.hideComment(position)
            dismiss()
        }
        binding.txtReportComment.setOnClickListener {
            commentView?.hideComment(position)
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: DataComment, position: Int, view: CommentManagerTT.View) =
            DialogMenuCommentFragment().apply {
                this.data = data
                this.position = position
                this.commentView = view
            }
    }
}
