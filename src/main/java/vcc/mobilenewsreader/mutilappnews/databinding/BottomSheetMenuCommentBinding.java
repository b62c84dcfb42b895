/*
 * Binds the bottom_sheet_menu_comment layout, exposing its three text actions for copying, hiding
 * and reporting a comment, under a ConstraintLayout root. Inflation creates the tree and delegates
 * to bind. bind finds each required child, throws if one is absent, and only then builds the
 * holder.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class BottomSheetMenuCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCopyContentComment;

  @NonNull
  public final TextView txtHideComment;

  @NonNull
  public final TextView txtReportComment;

  private BottomSheetMenuCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtCopyContentComment, @NonNull TextView txtHideComment,
      @NonNull TextView txtReportComment) {
    this.rootView = rootView;
    this.txtCopyContentComment = txtCopyContentComment;
    this.txtHideComment = txtHideComment;
    this.txtReportComment = txtReportComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached here even when a parent is given; the flag check below adds the root,
    // and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.bottom_sheet_menu_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup leaves the labeled block with id still holding the id just searched, so the
    // error names that view; if txtCopyContentComment is found but txtHideComment is not, the
    // message names txtHideComment and txtReportComment is never looked up.
    missingId: {
      id = R.id.txtCopyContentComment;
      TextView txtCopyContentComment = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyContentComment == null) {
        break missingId;
      }

      id = R.id.txtHideComment;
      TextView txtHideComment = ViewBindings.findChildViewById(rootView, id);
      if (txtHideComment == null) {
        break missingId;
      }

      id = R.id.txtReportComment;
      TextView txtReportComment = ViewBindings.findChildViewById(rootView, id);
      if (txtReportComment == null) {
        break missingId;
      }

      return new BottomSheetMenuCommentBinding((ConstraintLayout) rootView, txtCopyContentComment,
          txtHideComment, txtReportComment);
    }
    // getResourceName turns the numeric id into its readable resource name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
