/*
 * Binds the item_detail_comment layout by looking up twelve required child views under a
 * ConstraintLayout root and keeping each in a final field. bind is the only path to an instance:
 * the inflate overloads create the view tree and pass its root to bind, and bind checks every ID
 * in a fixed order. The root view itself is stored twice, as the value getRoot returns and as the
 * public root field, so both name the same object.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.AvatarUserNLD;
import vcc.mobilenewsreader.mutilappnews.ui.ListCommentChild;
import vcc.mobilenewsreader.mutilappnews.ui.ShowMoreTextView;

public final class ItemDetailCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView commentChecking;

    @NonNull
    public final ShowMoreTextView contentCm;

    @NonNull
    public final TextView contentCmTmp;

    @NonNull
    public final TextView countLike;

    @NonNull
    public final ConstraintLayout layoutContentComment;

    @NonNull
    public final AvatarUserNLD linAvatar;

    @NonNull
    public final ListCommentChild listChild;

    @NonNull
    public final TextView nameUser;

    @NonNull
    public final TextView replyComment;

    /**
     * Same object as rootView: bind passes the cast root for both, so changes made through root
     * are also visible through getRoot().
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView settingCm;

    @NonNull
    public final TextView timeCm;

    /**
     * Typed as plain View, so only View methods are reachable on it without a cast.
     */
    @NonNull
    public final View top;

    @NonNull
    public static ItemDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's root instead of the
        // parent, which bind needs; the parent is used only to build layout params.
        View root = inflater.inflate(R.layout.item_detail_comment, parent, false);
        // parent.addView is called only here, so a null parent is acceptable only while
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailCommentBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last assigned value survives a
        // break and reaches the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first null, so if several views are
            // missing only the first in this order is reported; with contentCm and timeCm both
            // absent, the exception names contentCm and timeCm is never searched.
            id = R.id.comment_checking;
            TextView commentChecking = ViewBindings.findChildViewById(rootView, id);
            if (commentChecking == null) {
                break missingId;
            }

            id = R.id.contentCm;
            // findChildViewById returns the found view cast to the variable's type, so an ID that
            // points at a view of another class fails with ClassCastException, not with the
            // missing-view message.
            ShowMoreTextView contentCm = ViewBindings.findChildViewById(rootView, id);
            if (contentCm == null) {
                break missingId;
            }

            id = R.id.contentCmTmp;
            TextView contentCmTmp = ViewBindings.findChildViewById(rootView, id);
            if (contentCmTmp == null) {
                break missingId;
            }

            id = R.id.countLike;
            TextView countLike = ViewBindings.findChildViewById(rootView, id);
            if (countLike == null) {
                break missingId;
            }

            id = R.id.layoutContentComment;
            ConstraintLayout layoutContentComment = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentComment == null) {
                break missingId;
            }

            id = R.id.lin_avatar;
            AvatarUserNLD linAvatar = ViewBindings.findChildViewById(rootView, id);
            if (linAvatar == null) {
                break missingId;
            }

            id = R.id.listChild;
            ListCommentChild listChild = ViewBindings.findChildViewById(rootView, id);
            if (listChild == null) {
                break missingId;
            }

            id = R.id.nameUser;
            TextView nameUser = ViewBindings.findChildViewById(rootView, id);
            if (nameUser == null) {
                break missingId;
            }

            id = R.id.reply_comment;
            TextView replyComment = ViewBindings.findChildViewById(rootView, id);
            if (replyComment == null) {
                break missingId;
            }

            // The root is not looked up by ID: it is the view being bound, so it is cast once and
            // reused for the root field.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.setting_cm;
            ImageView settingCm = ViewBindings.findChildViewById(rootView, id);
            if (settingCm == null) {
                break missingId;
            }

            id = R.id.timeCm;
            TextView timeCm = ViewBindings.findChildViewById(rootView, id);
            if (timeCm == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // root appears twice in this call, first as the binding's root and again for the
            // public root field.
            return new ItemDetailCommentBinding(root, commentChecking, contentCm, contentCmTmp,
                    countLike, layoutContentComment, linAvatar, listChild, nameUser, replyComment,
                    root, settingCm, timeCm, top);
        }
        // getResourceName turns the numeric ID into its resource name for the message; it throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so every instance comes from bind, which has already confirmed that each argument
     * is non-null.
     */
    private ItemDetailCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView commentChecking, @NonNull ShowMoreTextView contentCm,
            @NonNull TextView contentCmTmp, @NonNull TextView countLike,
            @NonNull ConstraintLayout layoutContentComment, @NonNull AvatarUserNLD linAvatar,
            @NonNull ListCommentChild listChild, @NonNull TextView nameUser,
            @NonNull TextView replyComment, @NonNull ConstraintLayout root,
            @NonNull ImageView settingCm, @NonNull TextView timeCm, @NonNull View top) {
        this.rootView = rootView;
        this.commentChecking = commentChecking;
        this.contentCm = contentCm;
        this.contentCmTmp = contentCmTmp;
        this.countLike = countLike;
        this.layoutContentComment = layoutContentComment;
        this.linAvatar = linAvatar;
        this.listChild = listChild;
        this.nameUser = nameUser;
        this.replyComment = replyComment;
        this.root = root;
        this.settingCm = settingCm;
        this.timeCm = timeCm;
        this.top = top;
    }
}
