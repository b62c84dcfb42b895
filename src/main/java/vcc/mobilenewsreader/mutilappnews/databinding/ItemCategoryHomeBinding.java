/*
 * Gives typed access to the image and text views of item_category_home under a LinearLayout root.
 * inflate produces the view tree and defers to bind, which requires both children and otherwise
 * throws with the resource name of the one it could not find.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_category_home. */
public final class ItemCategoryHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemCategory;

  @NonNull
  public final TextView tvItemCategory;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private ItemCategoryHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemCategory, @NonNull TextView tvItemCategory) {
    this.rootView = rootView;
    this.imgItemCategory = imgItemCategory;
    this.tvItemCategory = tvItemCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the view passed to bind is always the item
    // root, never the parent.
    View root = inflater.inflate(R.layout.item_category_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHomeBinding bind(@NonNull View rootView) {
    int id;
    // If imgItemCategory is absent the block breaks at the first check and tvItemCategory is never
    // searched.
    missingId: {
      id = R.id.imgItemCategory;
      ImageView imgItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCategory == null) {
        break missingId;
      }

      id = R.id.tvItemCategory;
      TextView tvItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategory == null) {
        break missingId;
      }

      // The root cast is unchecked until here; a root of another type throws ClassCastException.
      return new ItemCategoryHomeBinding((LinearLayout) rootView, imgItemCategory, tvItemCategory);
    }
    // id still holds the failed lookup's id, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
