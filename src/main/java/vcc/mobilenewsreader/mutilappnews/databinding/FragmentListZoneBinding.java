/*
 * Binds the fragment_list_zone layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required descendant by ID, wraps
 * the two included sub-layouts in their own binding objects, and stores everything in one
 * immutable instance. Both entry points end in bind, so a missing view always fails the same way:
 * with a NullPointerException that names the absent ID. The root must be a CoordinatorLayout,
 * because getRoot returns it with that type.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.ColoredSwipeRefreshLayout;

public final class FragmentListZoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, so callers
   * attach or return this view rather than one of its children.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Binding for the included layout_cache_data_home layout, which gives access to that layout's
   * own children rather than only its outer view.
   */
  @NonNull
  public final LayoutCacheDataHomeBinding layoutCacheDataHome;

  @NonNull
  public final TextView layoutNoData;

  @NonNull
  public final RecyclerView rclCategoryInZone;

  @NonNull
  public final RecyclerView rclNewsZone;

  /**
   * Binding for the included rl_title layout. Its inner views are reached through this nested
   * object, not through fields on this class.
   */
  @NonNull
  public final LayoutCustomToolbarBinding rlTitle;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeListZone;

  @NonNull
  public final AppCompatTextView tvTryAgainZone;

  @NonNull
  public final LinearLayoutCompat zoneCatfishAds;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentListZoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayoutCacheDataHomeBinding layoutCacheDataHome, @NonNull TextView layoutNoData,
      @NonNull RecyclerView rclCategoryInZone, @NonNull RecyclerView rclNewsZone,
      @NonNull LayoutCustomToolbarBinding rlTitle, @NonNull ColoredSwipeRefreshLayout swipeListZone,
      @NonNull AppCompatTextView tvTryAgainZone, @NonNull LinearLayoutCompat zoneCatfishAds) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutCacheDataHome = layoutCacheDataHome;
    this.layoutNoData = layoutNoData;
    this.rclCategoryInZone = rclCategoryInZone;
    this.rclNewsZone = rclNewsZone;
    this.rlTitle = rlTitle;
    this.swipeListZone = swipeListZone;
    this.tvTryAgainZone = tvTryAgainZone;
    this.zoneCatfishAds = zoneCatfishAds;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand. With attachToRoot true, LayoutInflater
    // returns the parent instead of the layout's own root, and bind needs that root. The parent is
    // still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_list_zone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and lands at the throw, with id still
    // holding the ID whose lookup failed. For example, if appbar is found but collapsing_toolbar
    // is not, the message names collapsing_toolbar. Only the first missing ID in this lookup order
    // is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layout_cache_data_home;
      // Looked up as a plain View because it is the outer view of an included layout; the next
      // step wraps it.
      View layoutCacheDataHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutCacheDataHome == null) {
        break missingId;
      }
      // Delegates to the included layout's bind, so its children are reached through one nested
      // binding object.
      LayoutCacheDataHomeBinding binding_layoutCacheDataHome = LayoutCacheDataHomeBinding.bind(layoutCacheDataHome);

      id = R.id.layoutNoData;
      TextView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rcl_category_in_zone;
      RecyclerView rclCategoryInZone = ViewBindings.findChildViewById(rootView, id);
      if (rclCategoryInZone == null) {
        break missingId;
      }

      id = R.id.rclNewsZone;
      RecyclerView rclNewsZone = ViewBindings.findChildViewById(rootView, id);
      if (rclNewsZone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Same wrapping as for the cache layout: the found view becomes the root of a
      // LayoutCustomToolbarBinding.
      LayoutCustomToolbarBinding binding_rlTitle = LayoutCustomToolbarBinding.bind(rlTitle);

      id = R.id.swipe_list_zone;
      ColoredSwipeRefreshLayout swipeListZone = ViewBindings.findChildViewById(rootView, id);
      if (swipeListZone == null) {
        break missingId;
      }

      id = R.id.tv_try_again_zone;
      AppCompatTextView tvTryAgainZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgainZone == null) {
        break missingId;
      }

      id = R.id.zone_catfish_ads;
      LinearLayoutCompat zoneCatfishAds = ViewBindings.findChildViewById(rootView, id);
      if (zoneCatfishAds == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a CoordinatorLayout. Any other root type
      // throws ClassCastException, even after every lookup has succeeded.
      return new FragmentListZoneBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          binding_layoutCacheDataHome, layoutNoData, rclCategoryInZone, rclNewsZone, binding_rlTitle,
          swipeListZone, tvTryAgainZone, zoneCatfishAds);
    }
    // Turns the numeric ID into its full resource name for the message. This line is reached only
    // through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
