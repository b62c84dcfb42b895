/*
 * Binds the bottom_sheet_read_more_nld layout. It has the same shape as the read-more sheet,
 * except that its RecyclerView id is list_relation_nld and it has no lineSearch view. Both inflate
 * overloads feed the tree into bind. bind treats the RelativeLayout root as bottomSheet, then
 * looks up the three required children in order and builds the final holder only when all are
 * present.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class BottomSheetReadMoreNldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final RecyclerView listRelationNld;

  @NonNull
  public final AppCompatTextView textView;

  private BottomSheetReadMoreNldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull AppCompatImageView imageView2,
      @NonNull RecyclerView listRelationNld, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.imageView2 = imageView2;
    this.listRelationNld = listRelationNld;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReadMoreNldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReadMoreNldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // the flag below attaches it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_read_more_nld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReadMoreNldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Reusing the root as bottomSheet costs no lookup, but a root of another type fails with
      // ClassCastException here.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // If imageView2 was found but list_relation_nld is missing, the break leaves id set to
      // list_relation_nld, and the thrown message names it.
      id = R.id.list_relation_nld;
      RecyclerView listRelationNld = ViewBindings.findChildViewById(rootView, id);
      if (listRelationNld == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // getRoot() and bottomSheet return the same RelativeLayout.
      return new BottomSheetReadMoreNldBinding((RelativeLayout) rootView, bottomSheet, imageView2,
          listRelationNld, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
