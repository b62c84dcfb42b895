/*
 * Binds the bottom_sheet_read_more layout, exposing imageView2, the lineSearch divider, the
 * list_relation RecyclerView and a text view, plus the root a second time as bottomSheet. inflate
 * builds the tree and passes it to bind. bind checks the four child ids in a fixed order, then
 * returns a holder with every field set. If a child is missing, it throws with the name of the
 * first one not found. Fields are final, so each newly inflated tree needs its own binding.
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

public final class BottomSheetReadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final View lineSearch;

  @NonNull
  public final RecyclerView listRelation;

  @NonNull
  public final AppCompatTextView textView;

  private BottomSheetReadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull AppCompatImageView imageView2,
      @NonNull View lineSearch, @NonNull RecyclerView listRelation,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.imageView2 = imageView2;
    this.lineSearch = lineSearch;
    this.listRelation = listRelation;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to the flag below, so
    // passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is itself the bottomSheet view, so no lookup is needed and this step cannot break
      // out; a root that is not a RelativeLayout throws ClassCastException before any child id is
      // checked.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      // From here each id is stored before its lookup so the code after the block can name
      // whichever view came back null first.
      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lineSearch;
      View lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.list_relation;
      RecyclerView listRelation = ViewBindings.findChildViewById(rootView, id);
      if (listRelation == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and bottomSheet refer to the same object, so getRoot() and the bottomSheet field
      // are interchangeable.
      return new BottomSheetReadMoreBinding((RelativeLayout) rootView, bottomSheet, imageView2,
          lineSearch, listRelation, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
