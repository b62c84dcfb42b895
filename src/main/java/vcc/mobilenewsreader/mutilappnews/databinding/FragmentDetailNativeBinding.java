/*
 * Binds the views of one inflated layout as final fields: ten looked up by id, the root reused as
 * clParent, and one included layout wrapped in its own LayoutError404Binding. inflate creates the
 * tree and bind resolves every reference in a fixed order, building the nested binding as soon as
 * its container view is found. The constructor runs only when every lookup succeeded; otherwise an
 * exception names the first id not found.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.BottomChildDetailNLD;
import vcc.mobilenewsreader.mutilappnews.ui.BottomDetailNativeLayout;
import vcc.mobilenewsreader.mutilappnews.ui.DragDismissRelativeLayout;
import vcc.mobilenewsreader.mutilappnews.ui.TopDetailNativeLayout;

public final class FragmentDetailNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomDetailNativeLayout bottomLayout;

  @NonNull
  public final BottomChildDetailNLD bottomNld;

  /**
   * The same object as the root returned by getRoot, since bind fills it from rootView and not by
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final DragDismissRelativeLayout dragView;

  /**
   * Holds a binding for the included layout, not the view itself; its own fields come from
   * LayoutError404Binding.bind.
   */
  @NonNull
  public final LayoutError404Binding layoutError404;

  @NonNull
  public final RecyclerView rclNewsView;

  @NonNull
  public final FrameLayout shimmerLoading;

  @NonNull
  public final TopDetailNativeLayout topOptionsLayout;

  @NonNull
  public final ConstraintLayout viewAdsInPage;

  @NonNull
  public final FrameLayout viewError404;

  @NonNull
  public final View viewHideAds;

  /**
   * Private; bind is the only caller and supplies every argument non-null.
   */
  private FragmentDetailNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDetailNativeLayout bottomLayout, @NonNull BottomChildDetailNLD bottomNld,
      @NonNull ConstraintLayout clParent, @NonNull DragDismissRelativeLayout dragView,
      @NonNull LayoutError404Binding layoutError404, @NonNull RecyclerView rclNewsView,
      @NonNull FrameLayout shimmerLoading, @NonNull TopDetailNativeLayout topOptionsLayout,
      @NonNull ConstraintLayout viewAdsInPage, @NonNull FrameLayout viewError404,
      @NonNull View viewHideAds) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomNld = bottomNld;
    this.clParent = clParent;
    this.dragView = dragView;
    this.layoutError404 = layoutError404;
    this.rclNewsView = rclNewsView;
    this.shimmerLoading = shimmerLoading;
    this.topOptionsLayout = topOptionsLayout;
    this.viewAdsInPage = viewAdsInPage;
    this.viewError404 = viewError404;
    this.viewHideAds = viewHideAds;
  }

  /**
   * Returns rootView, which is also stored in clParent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attach; the root is returned detached.
   */
  @NonNull
  public static FragmentDetailNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and attachment happens below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already have been added to parent.
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. For example, with both
   * drag_view and viewHideAds absent, the block exits at drag_view and viewHideAds is never
   * searched.
   */
  @NonNull
  public static FragmentDetailNativeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      BottomDetailNativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nld;
      BottomChildDetailNLD bottomNld = ViewBindings.findChildViewById(rootView, id);
      if (bottomNld == null) {
        break missingId;
      }

      // clParent comes from casting the root, so no id is checked for it and it never triggers the
      // missing-view path; a root of another type throws ClassCastException here, before the later
      // lookups.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.drag_view;
      DragDismissRelativeLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.layout_error_404;
      // The included layout's root is found as a plain View first so that its absence reports
      // layout_error_404 like any other id.
      View layoutError404 = ViewBindings.findChildViewById(rootView, id);
      if (layoutError404 == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding exists by the time the later ids
      // are checked.
      LayoutError404Binding binding_layoutError404 = LayoutError404Binding.bind(layoutError404);

      id = R.id.rcl_news_view;
      RecyclerView rclNewsView = ViewBindings.findChildViewById(rootView, id);
      if (rclNewsView == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      FrameLayout shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.topOptionsLayout;
      TopDetailNativeLayout topOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topOptionsLayout == null) {
        break missingId;
      }

      id = R.id.viewAdsInPage;
      ConstraintLayout viewAdsInPage = ViewBindings.findChildViewById(rootView, id);
      if (viewAdsInPage == null) {
        break missingId;
      }

      id = R.id.view_error_404;
      FrameLayout viewError404 = ViewBindings.findChildViewById(rootView, id);
      if (viewError404 == null) {
        break missingId;
      }

      id = R.id.viewHideAds;
      View viewHideAds = ViewBindings.findChildViewById(rootView, id);
      if (viewHideAds == null) {
        break missingId;
      }

      // The same rootView is passed twice, as the root and as clParent.
      return new FragmentDetailNativeBinding((ConstraintLayout) rootView, bottomLayout, bottomNld,
          clParent, dragView, binding_layoutError404, rclNewsView, shimmerLoading, topOptionsLayout,
          viewAdsInPage, viewError404, viewHideAds);
    }
    // Reached only through a break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
