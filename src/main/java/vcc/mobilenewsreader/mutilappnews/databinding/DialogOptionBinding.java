/*
 * Binds the dialog_option layout, resolving its four TextView children by id in bind and holding
 * them as final fields. inflate creates the tree from that layout, optionally adds it to a parent,
 * and delegates to bind. Either path yields a binding only when all four children exist; otherwise
 * bind throws.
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

public final class DialogOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogOptioneClose;

  @NonNull
  public final TextView dialogOptioneCopy;

  @NonNull
  public final TextView dialogOptioneEdit;

  @NonNull
  public final TextView dialogOptioneRemove;

  /**
   * Only bind calls this, after each of the four lookups has succeeded.
   */
  private DialogOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogOptioneClose, @NonNull TextView dialogOptioneCopy,
      @NonNull TextView dialogOptioneEdit, @NonNull TextView dialogOptioneRemove) {
    this.rootView = rootView;
    this.dialogOptioneClose = dialogOptioneClose;
    this.dialogOptioneCopy = dialogOptioneCopy;
    this.dialogOptioneEdit = dialogOptioneEdit;
    this.dialogOptioneRemove = dialogOptioneRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated layout rather than the parent, which
    // is what bind expects. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // If, say, dialog_optione_edit is absent, close and copy were already found. The break leaves
    // id at R.id.dialog_optione_edit, and that name goes into the exception.
    missingId: {
      id = R.id.dialog_optione_close;
      TextView dialogOptioneClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptioneClose == null) {
        break missingId;
      }

      id = R.id.dialog_optione_copy;
      TextView dialogOptioneCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptioneCopy == null) {
        break missingId;
      }

      id = R.id.dialog_optione_edit;
      TextView dialogOptioneEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptioneEdit == null) {
        break missingId;
      }

      id = R.id.dialog_optione_remove;
      TextView dialogOptioneRemove = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptioneRemove == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogOptionBinding((ConstraintLayout) rootView, dialogOptioneClose,
          dialogOptioneCopy, dialogOptioneEdit, dialogOptioneRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
