/*
 * Gives typed access to the bottom_child_detail_nld layout: its comment row, share row,
 * comment-count text and shadow view, each held in a final field. Both inflate overloads build the
 * view tree and pass it to bind. bind is the one place that resolves the ids, and the only caller
 * of the private constructor. An instance keeps fixed references into one view tree, so a newly
 * inflated tree needs a new binding.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class BottomChildDetailNldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final AppCompatTextView tvTotalCmtTto;

  @NonNull
  public final View viewShadow1;

  private BottomChildDetailNldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llShare,
      @NonNull AppCompatTextView tvTotalCmtTto, @NonNull View viewShadow1) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llShare = llShare;
    this.tvTotalCmtTto = tvTotalCmtTto;
    this.viewShadow1 = viewShadow1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChildDetailNldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChildDetailNldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params and never attaches the
    // view itself; the flag below attaches it, and true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_child_detail_nld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChildDetailNldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a null breaks out with id naming that view; ids are
    // tried in field order, so a present ll_comment but missing ll_share reports ll_share and
    // skips the rest.
    missingId: {
      id = R.id.ll_comment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_total_cmt_tto;
      AppCompatTextView tvTotalCmtTto = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCmtTto == null) {
        break missingId;
      }

      id = R.id.view_shadow_1;
      View viewShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow1 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new BottomChildDetailNldBinding((LinearLayoutCompat) rootView, llComment, llShare,
          tvTotalCmtTto, viewShadow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
