/*
 * Binds the item_trend_layout block, which is a title text above a RecyclerView inside a
 * LinearLayout root. The inflate overloads create the layout and pass it to bind, and bind can
 * also wrap a view inflated elsewhere. bind finds both children and builds the binding, or throws
 * a NullPointerException naming whichever child was missing first.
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

/** Views of item_trend_layout. */
public final class ItemTrendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the RecyclerView reference. Adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rclTrend;

  @NonNull
  public final AppCompatTextView tvTitleTrend;

  private ItemTrendLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclTrend,
      @NonNull AppCompatTextView tvTitleTrend) {
    this.rootView = rootView;
    this.rclTrend = rclTrend;
    this.tvTitleTrend = tvTitleTrend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The row is attached by the explicit
    // addView below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rclTrend is searched before tvTitleTrend. If both are missing, the message names rclTrend.
    missingId: {
      id = R.id.rclTrend;
      RecyclerView rclTrend = ViewBindings.findChildViewById(rootView, id);
      if (rclTrend == null) {
        break missingId;
      }

      id = R.id.tvTitleTrend;
      AppCompatTextView tvTitleTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTrend == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemTrendLayoutBinding((LinearLayout) rootView, rclTrend, tvTitleTrend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
