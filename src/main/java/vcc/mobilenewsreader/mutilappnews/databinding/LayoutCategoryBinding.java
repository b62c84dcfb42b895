/*
 * Binds the layout_category layout, a ConstraintLayout root holding a single RecyclerView. Both
 * inflate overloads inflate the layout and end in bind. bind can also wrap a view inflated
 * elsewhere. bind finds the RecyclerView and builds the binding, or throws a NullPointerException
 * naming the resource when it is absent.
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

/** Views of layout_category. */
public final class LayoutCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held. Adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rclCategory;

  private LayoutCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rclCategory) {
    this.rootView = rootView;
    this.rclCategory = rclCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. With attachToParent true, a null parent
    // makes the addView below throw.
    View root = inflater.inflate(R.layout.layout_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, a failure can only name rclCategory, since id is set just once before
    // the lookup.
    missingId: {
      id = R.id.rclCategory;
      RecyclerView rclCategory = ViewBindings.findChildViewById(rootView, id);
      if (rclCategory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other type throws
      // ClassCastException.
      return new LayoutCategoryBinding((ConstraintLayout) rootView, rclCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
