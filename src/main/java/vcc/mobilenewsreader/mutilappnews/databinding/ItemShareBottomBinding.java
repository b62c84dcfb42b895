/*
 * Binds the item_share_bottom layout, a LinearLayout root containing comment and share controls,
 * to nine typed view fields. Callers inflate it through either inflate overload or bind an
 * existing root; every path ends in bind, which looks up each field by id in a fixed order before
 * calling the private constructor. Because the constructor runs only after all nine lookups
 * succeed, no public field of a returned instance is null. A missing id stops the lookups and
 * throws a NullPointerException naming that id.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBottomShareComment;

  @NonNull
  public final RelativeLayout btnBottomShareFb;

  @NonNull
  public final AppCompatImageView btnBottomShareFbMessage;

  @NonNull
  public final AppCompatImageView btnBottomShareMessage;

  @NonNull
  public final AppCompatImageView iconCommentBottom;

  @NonNull
  public final AppCompatImageView iconShareBottom;

  /**
   * Looked up by id among the views under the root, so it is a different LinearLayout from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootViewCommentShareBottom;

  @NonNull
  public final AppCompatTextView tvNewsDetailViewCmt;

  @NonNull
  public final AppCompatTextView tvNewsDetailViewShareBottom;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ItemShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBottomShareComment, @NonNull RelativeLayout btnBottomShareFb,
      @NonNull AppCompatImageView btnBottomShareFbMessage,
      @NonNull AppCompatImageView btnBottomShareMessage,
      @NonNull AppCompatImageView iconCommentBottom, @NonNull AppCompatImageView iconShareBottom,
      @NonNull LinearLayout rootViewCommentShareBottom,
      @NonNull AppCompatTextView tvNewsDetailViewCmt,
      @NonNull AppCompatTextView tvNewsDetailViewShareBottom) {
    this.rootView = rootView;
    this.btnBottomShareComment = btnBottomShareComment;
    this.btnBottomShareFb = btnBottomShareFb;
    this.btnBottomShareFbMessage = btnBottomShareFbMessage;
    this.btnBottomShareMessage = btnBottomShareMessage;
    this.iconCommentBottom = iconCommentBottom;
    this.iconShareBottom = iconShareBottom;
    this.rootViewCommentShareBottom = rootViewCommentShareBottom;
    this.tvNewsDetailViewCmt = tvNewsDetailViewCmt;
    this.tvNewsDetailViewShareBottom = tvNewsDetailViewShareBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root from it, while attachment
    // is left to the explicit addView below; attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBottomBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so at the break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_bottom_share_comment;
      // Each lookup returns null when no view under rootView has the id, and the null check breaks
      // out before any later id is searched.
      RelativeLayout btnBottomShareComment = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomShareComment == null) {
        break missingId;
      }

      id = R.id.btn_bottom_share_fb;
      RelativeLayout btnBottomShareFb = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomShareFb == null) {
        break missingId;
      }

      id = R.id.btn_bottom_share_fb_message;
      AppCompatImageView btnBottomShareFbMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomShareFbMessage == null) {
        break missingId;
      }

      id = R.id.btn_bottom_share_message;
      AppCompatImageView btnBottomShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomShareMessage == null) {
        break missingId;
      }

      id = R.id.icon_comment_bottom;
      AppCompatImageView iconCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconCommentBottom == null) {
        break missingId;
      }

      id = R.id.icon_share_bottom;
      AppCompatImageView iconShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconShareBottom == null) {
        break missingId;
      }

      id = R.id.root_view_comment_share_bottom;
      LinearLayout rootViewCommentShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (rootViewCommentShareBottom == null) {
        break missingId;
      }

      id = R.id.tv_news_detail_view_cmt;
      AppCompatTextView tvNewsDetailViewCmt = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDetailViewCmt == null) {
        break missingId;
      }

      id = R.id.tv_news_detail_view_share_bottom;
      AppCompatTextView tvNewsDetailViewShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDetailViewShareBottom == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the inflated root is another type.
      return new ItemShareBottomBinding((LinearLayout) rootView, btnBottomShareComment,
          btnBottomShareFb, btnBottomShareFbMessage, btnBottomShareMessage, iconCommentBottom,
          iconShareBottom, rootViewCommentShareBottom, tvNewsDetailViewCmt,
          tvNewsDetailViewShareBottom);
    }
    // Example: if the two RelativeLayout buttons are found but btn_bottom_share_fb_message is not,
    // id is R.id.btn_bottom_share_fb_message and the message ends with its resource name, in
    // package:id/btn_bottom_share_fb_message form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
