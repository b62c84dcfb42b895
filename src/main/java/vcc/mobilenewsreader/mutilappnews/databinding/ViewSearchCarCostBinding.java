/*
 * Binds view_search_car_cost, a LinearLayout holding a RecyclerView and an AppCompatTextView
 * title. inflate builds the tree and calls bind, which finds both children in order and throws,
 * naming the first one that is absent.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of view_search_car_cost. */
public final class ViewSearchCarCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclCarCost;

  @NonNull
  public final AppCompatTextView tvTitleCarCost;

  private ViewSearchCarCostBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclCarCost,
      @NonNull AppCompatTextView tvTitleCarCost) {
    this.rootView = rootView;
    this.rclCarCost = rclCarCost;
    this.tvTitleCarCost = tvTitleCarCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCarCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, as no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCarCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflation never attaches the root; the check below attaches it through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_car_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCarCostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rclCarCost;
      RecyclerView rclCarCost = ViewBindings.findChildViewById(rootView, id);
      if (rclCarCost == null) {
        break missingId;
      }

      id = R.id.tvTitleCarCost;
      // findChildViewById is generic, so its result is cast to AppCompatTextView on assignment; a
      // view of another class with this id throws ClassCastException rather than breaking out.
      AppCompatTextView tvTitleCarCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCarCost == null) {
        break missingId;
      }

      return new ViewSearchCarCostBinding((LinearLayout) rootView, rclCarCost, tvTitleCarCost);
    }
    // id is whichever lookup returned null, rclCarCost or tvTitleCarCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
