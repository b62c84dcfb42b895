/*
 * Binds the home screen layout. inflate builds the tree from R.layout.fragment_home and passes its
 * root to bind. bind looks up nineteen child views in a fixed order, takes the root itself as
 * rltContent, and stores all twenty, with the root, in an immutable holder. The included shimmer
 * layout is wrapped in its own LayoutCacheDataHomeBinding. Lookups stop at the first absent id,
 * which is reported by resource name in a NullPointerException, so a holder exists only when every
 * view was found; the root must also be a RelativeLayout for both casts in bind to pass.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vcc.mobilenewsreader.libs.CustomLayoutTopBar;
import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.ColoredSwipeRefreshLayout;
import vcc.mobilenewsreader.mutilappnews.ui.CustomUserMenu;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarTrend;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CardView cvDiamondRegisterVip;

  @NonNull
  public final AppCompatImageView floatingButton;

  @NonNull
  public final AppCompatImageView imgRegisterVip;

  @NonNull
  public final ConstraintLayout layoutCategoty;

  @NonNull
  public final CustomUserMenu layoutCustomMenuUser;

  @NonNull
  public final ConstraintLayout layoutExpireVip;

  /**
   * Nested binding for the included shimmer layout; its inner views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final LayoutCacheDataHomeBinding layoutShimmer;

  @NonNull
  public final CustomLayoutTopBar layoutTopBar;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final RecyclerView rclTimeline;

  @NonNull
  public final RecyclerView rcvCategoryHeaderHome;

  /**
   * Refers to the root view itself, not to a child found by id; see bind.
   */
  @NonNull
  public final RelativeLayout rltContent;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeHome;

  @NonNull
  public final AppCompatTextView tvTryAgain;

  @NonNull
  public final AppCompatTextView txtTimeExpire;

  @NonNull
  public final View viewShadow1;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarTrend,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CardView cvDiamondRegisterVip,
      @NonNull AppCompatImageView floatingButton, @NonNull AppCompatImageView imgRegisterVip,
      @NonNull ConstraintLayout layoutCategoty, @NonNull CustomUserMenu layoutCustomMenuUser,
      @NonNull ConstraintLayout layoutExpireVip, @NonNull LayoutCacheDataHomeBinding layoutShimmer,
      @NonNull CustomLayoutTopBar layoutTopBar, @NonNull FrameLayout progressBarLayout,
      @NonNull RecyclerView rclTimeline, @NonNull RecyclerView rcvCategoryHeaderHome,
      @NonNull RelativeLayout rltContent, @NonNull ColoredSwipeRefreshLayout swipeHome,
      @NonNull AppCompatTextView tvTryAgain, @NonNull AppCompatTextView txtTimeExpire,
      @NonNull View viewShadow1) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.appbar = appbar;
    this.collapsingToolbarTrend = collapsingToolbarTrend;
    this.coordinatorLayout = coordinatorLayout;
    this.cvDiamondRegisterVip = cvDiamondRegisterVip;
    this.floatingButton = floatingButton;
    this.imgRegisterVip = imgRegisterVip;
    this.layoutCategoty = layoutCategoty;
    this.layoutCustomMenuUser = layoutCustomMenuUser;
    this.layoutExpireVip = layoutExpireVip;
    this.layoutShimmer = layoutShimmer;
    this.layoutTopBar = layoutTopBar;
    this.progressBarLayout = progressBarLayout;
    this.rclTimeline = rclTimeline;
    this.rcvCategoryHeaderHome = rcvCategoryHeaderHome;
    this.rltContent = rltContent;
    this.swipeHome = swipeHome;
    this.tvTryAgain = tvTryAgain;
    this.txtTimeExpire = txtTimeExpire;
    this.viewShadow1 = viewShadow1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. The addView below
    // attaches on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appCompatImageView3;
      // findChildViewById searches the root's children and their subtrees but never the root. If
      // the root were not a ViewGroup, every lookup would return null and the first id,
      // appCompatImageView3, would be the one reported.
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_trend;
      CollapsingToolbarLayout collapsingToolbarTrend = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarTrend == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.cvDiamondRegisterVip;
      CardView cvDiamondRegisterVip = ViewBindings.findChildViewById(rootView, id);
      if (cvDiamondRegisterVip == null) {
        break missingId;
      }

      id = R.id.floating_button;
      AppCompatImageView floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.imgRegisterVip;
      AppCompatImageView imgRegisterVip = ViewBindings.findChildViewById(rootView, id);
      if (imgRegisterVip == null) {
        break missingId;
      }

      id = R.id.layoutCategoty;
      ConstraintLayout layoutCategoty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoty == null) {
        break missingId;
      }

      id = R.id.layout_custom_menu_user;
      CustomUserMenu layoutCustomMenuUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomMenuUser == null) {
        break missingId;
      }

      id = R.id.layout_expire_vip;
      ConstraintLayout layoutExpireVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpireVip == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      // The include is found as a plain View first, so its absence is reported under
      // layout_shimmer before it is handed to the nested binding.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces here, before layout_top_bar and the later ids
      // are checked.
      LayoutCacheDataHomeBinding binding_layoutShimmer = LayoutCacheDataHomeBinding.bind(layoutShimmer);

      id = R.id.layout_top_bar;
      CustomLayoutTopBar layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.rcl_timeline;
      RecyclerView rclTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rclTimeline == null) {
        break missingId;
      }

      id = R.id.rcvCategoryHeaderHome;
      RecyclerView rcvCategoryHeaderHome = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategoryHeaderHome == null) {
        break missingId;
      }

      // rltContent needs no lookup because it is the root, which findChildViewById never returns.
      // The cast throws ClassCastException if the root is of another type.
      RelativeLayout rltContent = (RelativeLayout) rootView;

      id = R.id.swipe_home;
      ColoredSwipeRefreshLayout swipeHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeHome == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      AppCompatTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.txtTimeExpire;
      AppCompatTextView txtTimeExpire = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeExpire == null) {
        break missingId;
      }

      id = R.id.view_shadow_1;
      // This is the last of the nineteen lookups; getting past it means every required child
      // exists.
      View viewShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow1 == null) {
        break missingId;
      }

      // rootView is cast again and passed next to rltContent, so the holder carries the root twice
      // under two names.
      return new FragmentHomeBinding((RelativeLayout) rootView, appCompatImageView3, appbar,
          collapsingToolbarTrend, coordinatorLayout, cvDiamondRegisterVip, floatingButton,
          imgRegisterVip, layoutCategoty, layoutCustomMenuUser, layoutExpireVip,
          binding_layoutShimmer, layoutTopBar, progressBarLayout, rclTimeline,
          rcvCategoryHeaderHome, rltContent, swipeHome, tvTryAgain, txtTimeExpire, viewShadow1);
    }
    // id holds the last value set before the break. For example, if swipe_home and tvTryAgain are
    // both absent, swipe_home is checked first, so the message names <package>:id/swipe_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
