/*
 * Binds the e-magazine screen layout. inflate builds the tree from R.layout.fragment_emagazine and
 * passes its root to bind, which looks up six child views in a fixed order and packs them, with
 * the root, into an immutable holder. One of them is an included layout, exposed as its own
 * LayoutCacheListEmagazineBinding rather than a plain View. The first id that cannot be found
 * stops the lookups and is reported by resource name in a NullPointerException, so no half-bound
 * holder is ever returned.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.ColoredSwipeRefreshLayout;

public final class FragmentEmagazineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarTrend;

  @NonNull
  public final AppCompatImageView imgBackEmagazine;

  /**
   * Holder for the included cache layout; its inner views are reached through this nested binding,
   * not through this class.
   */
  @NonNull
  public final LayoutCacheListEmagazineBinding layoutCacheEmagazine;

  @NonNull
  public final RecyclerView rclTimelineEmagazine;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeEmagazine;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentEmagazineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarTrend,
      @NonNull AppCompatImageView imgBackEmagazine,
      @NonNull LayoutCacheListEmagazineBinding layoutCacheEmagazine,
      @NonNull RecyclerView rclTimelineEmagazine, @NonNull ColoredSwipeRefreshLayout swipeEmagazine,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.collapsingToolbarTrend = collapsingToolbarTrend;
    this.imgBackEmagazine = imgBackEmagazine;
    this.layoutCacheEmagazine = layoutCacheEmagazine;
    this.rclTimelineEmagazine = rclTimelineEmagazine;
    this.swipeEmagazine = swipeEmagazine;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. The view
    // is added below only on request, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_emagazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmagazineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.collapsing_toolbar_trend;
      CollapsingToolbarLayout collapsingToolbarTrend = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarTrend == null) {
        break missingId;
      }

      id = R.id.imgBackEmagazine;
      AppCompatImageView imgBackEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (imgBackEmagazine == null) {
        break missingId;
      }

      id = R.id.layoutCacheEmagazine;
      // The include is first found as a plain View, so a missing include is reported under this id
      // before its own binding runs.
      View layoutCacheEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (layoutCacheEmagazine == null) {
        break missingId;
      }
      // Calls the nested binding's own bind on the included view, so any exception it raises
      // surfaces here, before the remaining ids are looked up.
      LayoutCacheListEmagazineBinding binding_layoutCacheEmagazine = LayoutCacheListEmagazineBinding.bind(layoutCacheEmagazine);

      id = R.id.rcl_timeline_emagazine;
      RecyclerView rclTimelineEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (rclTimelineEmagazine == null) {
        break missingId;
      }

      id = R.id.swipe_emagazine;
      ColoredSwipeRefreshLayout swipeEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (swipeEmagazine == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentEmagazineBinding((ConstraintLayout) rootView, collapsingToolbarTrend,
          imgBackEmagazine, binding_layoutCacheEmagazine, rclTimelineEmagazine, swipeEmagazine,
          txtTitle);
    }
    // Example: if rcl_timeline_emagazine is absent, id still holds that value when the block is
    // left, and the message reads "Missing required view with ID:
    // <package>:id/rcl_timeline_emagazine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
