/*
 * Gives typed access to the three children of the item_notify_displaytype_two row: time text,
 * title text and unread marker. This row has no avatar image. The inflate overloads inflate that
 * layout and always finish in bind, which resolves the children in order. bind returns a binding
 * only when every child exists and otherwise raises a NullPointerException naming the missing
 * resource. The binding keeps nothing beyond these final view references.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_notify_displaytype_two. */
public final class ItemNotifyDisplaytypeTwoBinding implements ViewBinding {
  /**
   * Root row view. bind casts whatever view it is given to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTimeNoti;

  @NonNull
  public final AppCompatTextView tvTitleNoti;

  @NonNull
  public final View viewUnreadNoti;

  private ItemNotifyDisplaytypeTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTimeNoti, @NonNull AppCompatTextView tvTitleNoti,
      @NonNull View viewUnreadNoti) {
    this.rootView = rootView;
    this.tvTimeNoti = tvTimeNoti;
    this.tvTitleNoti = tvTitleNoti;
    this.viewUnreadNoti = viewUnreadNoti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyDisplaytypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyDisplaytypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create layout params. Attachment happens by hand
    // below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notify_displaytype_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyDisplaytypeTwoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run time, then title, then unread marker. If both tvTimeNoti and viewUnreadNoti
    // are absent, only tvTimeNoti is reported, because the first break ends the block.
    missingId: {
      id = R.id.tvTimeNoti;
      AppCompatTextView tvTimeNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNoti == null) {
        break missingId;
      }

      id = R.id.tvTitleNoti;
      AppCompatTextView tvTitleNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoti == null) {
        break missingId;
      }

      id = R.id.viewUnreadNoti;
      View viewUnreadNoti = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadNoti == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemNotifyDisplaytypeTwoBinding((ConstraintLayout) rootView, tvTimeNoti,
          tvTitleNoti, viewUnreadNoti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
