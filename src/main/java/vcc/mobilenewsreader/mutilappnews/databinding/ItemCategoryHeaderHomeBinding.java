/*
 * Binds the icon and category name views of the item_category_header_home layout, under a
 * ConstraintLayout root. Both inflate methods create the tree and call bind. bind finds the two
 * children by id in order and throws a NullPointerException naming whichever is absent first, so a
 * returned binding never holds a null child field.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemCategoryHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcHome;

  @NonNull
  public final TextView txtNameCategory;

  private ItemCategoryHeaderHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcHome, @NonNull TextView txtNameCategory) {
    this.rootView = rootView;
    this.imgIcHome = imgIcHome;
    this.txtNameCategory = txtNameCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind searches the right tree; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_category_header_home, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHeaderHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgIcHome;
      AppCompatImageView imgIcHome = ViewBindings.findChildViewById(rootView, id);
      if (imgIcHome == null) {
        break missingId;
      }

      id = R.id.txtNameCategory;
      // Reached only when imgIcHome was found, so if both views are absent the message names
      // imgIcHome, not this one.
      TextView txtNameCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtNameCategory == null) {
        break missingId;
      }

      return new ItemCategoryHeaderHomeBinding((ConstraintLayout) rootView, imgIcHome,
          txtNameCategory);
    }
    // id still holds the value of the failed lookup; getResourceName turns it into the resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
