/*
 * Wraps the item_category_header layout, whose only bound child is a RecyclerView under a
 * ConstraintLayout root. The inflate methods build the tree and then call bind. bind looks up that
 * one child and returns the binding, or throws a NullPointerException naming its id if the child
 * is absent.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rclCategoryInZone;

  private ItemCategoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rclCategoryInZone) {
    this.rootView = rootView;
    this.rclCategoryInZone = rclCategoryInZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated layout root, not parent.
    View root = inflater.inflate(R.layout.item_category_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcl_category_in_zone;
      RecyclerView rclCategoryInZone = ViewBindings.findChildViewById(rootView, id);
      if (rclCategoryInZone == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemCategoryHeaderBinding((ConstraintLayout) rootView, rclCategoryInZone);
    }
    // With a single lookup, id here can only be R.id.rcl_category_in_zone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
