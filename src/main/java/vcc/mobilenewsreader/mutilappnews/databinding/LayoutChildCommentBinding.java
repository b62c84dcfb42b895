/*
 * Binds a comment-row layout whose ConstraintLayout root holds text views, an ExtensionTextView,
 * an AvatarUserNLD, an image view and a plain View. Both inflate overloads hand their root to
 * bind, which finds the nine children by id in a fixed order and throws on the first one absent.
 * Only a complete set reaches the private constructor, so every public field of a returned binding
 * is non-null.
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
import vcc.mobilenewsreader.mutilappnews.ui.ExtensionTextView;

public final class LayoutChildCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentChecking;

  @NonNull
  public final TextView contentCmTmpCh;

  /**
   * A custom type that bind's generic lookup casts to. A view of another class under this id
   * throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ExtensionTextView contentCmchild;

  @NonNull
  public final TextView countLike;

  @NonNull
  public final AvatarUserNLD linAvatar;

  @NonNull
  public final TextView nameUser;

  @NonNull
  public final TextView replyComment;

  @NonNull
  public final ImageView settingCmChild;

  /**
   * Only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View top;

  /**
   * Five parameters share the TextView type, so swapping two of them, here or at the call in bind,
   * still compiles but mixes up the fields.
   */
  private LayoutChildCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentChecking, @NonNull TextView contentCmTmpCh,
      @NonNull ExtensionTextView contentCmchild, @NonNull TextView countLike,
      @NonNull AvatarUserNLD linAvatar, @NonNull TextView nameUser,
      @NonNull TextView replyComment, @NonNull ImageView settingCmChild, @NonNull View top) {
    this.rootView = rootView;
    this.commentChecking = commentChecking;
    this.contentCmTmpCh = contentCmTmpCh;
    this.contentCmchild = contentCmchild;
    this.countLike = countLike;
    this.linAvatar = linAvatar;
    this.nameUser = nameUser;
    this.replyComment = replyComment;
    this.settingCmChild = settingCmChild;
    this.top = top;
  }

  @NonNull
  public static LayoutChildCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it, while leaving
    // the decision to attach to the step below.
    View root = inflater.inflate(R.layout.layout_child_comment, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildCommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Suppose comment_checking is present but both countLike and top are absent. The break at
    // countLike fires, the message names countLike, and top is never looked up.
    missingId: {
      id = R.id.comment_checking;
      TextView commentChecking = ViewBindings.findChildViewById(rootView, id);
      if (commentChecking == null) {
        break missingId;
      }

      id = R.id.contentCmTmpCh;
      TextView contentCmTmpCh = ViewBindings.findChildViewById(rootView, id);
      if (contentCmTmpCh == null) {
        break missingId;
      }

      id = R.id.contentCmchild;
      ExtensionTextView contentCmchild = ViewBindings.findChildViewById(rootView, id);
      if (contentCmchild == null) {
        break missingId;
      }

      id = R.id.countLike;
      TextView countLike = ViewBindings.findChildViewById(rootView, id);
      if (countLike == null) {
        break missingId;
      }

      id = R.id.lin_avatar;
      AvatarUserNLD linAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linAvatar == null) {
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

      id = R.id.setting_cm_child;
      ImageView settingCmChild = ViewBindings.findChildViewById(rootView, id);
      if (settingCmChild == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all nine
      // lookups have passed.
      return new LayoutChildCommentBinding((ConstraintLayout) rootView, commentChecking,
          contentCmTmpCh, contentCmchild, countLike, linAvatar, nameUser, replyComment,
          settingCmChild, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
