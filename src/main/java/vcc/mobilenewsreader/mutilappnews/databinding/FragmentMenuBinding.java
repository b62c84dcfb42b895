/*
 * Maps the fragment_menu layout's views to typed fields. inflate creates the tree from the layout
 * resource and passes its root to bind. bind finds each required descendant by ID in a fixed order
 * and builds one immutable instance from them. A single missing view stops binding with a
 * NullPointerException naming its resource ID. Unlike the other fields, coordinatorLayoutTrend is
 * not searched for: it is the root view itself, cast to CoordinatorLayout, so it and getRoot
 * return the same object.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.AvatarUserMenuNLD;

/**
 * Holds nineteen public view fields plus the private root. All of them are final and set once in
 * the constructor, so an instance never points at a different view after binding.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarTrend;

  /**
   * Same object as rootView. bind assigns the root here instead of searching for it, so any change
   * made through this field affects the root returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutTrend;

  @NonNull
  public final AppCompatEditText edInputSearchNav;

  @NonNull
  public final AppCompatImageView imgCoupon;

  @NonNull
  public final AppCompatImageView imgNavLogout;

  @NonNull
  public final AppCompatImageView imgRedDotCoupon;

  /**
   * Declared with the app's own AvatarUserMenuNLD type. The view found under lin_avatar must be of
   * that type, or the assignment in bind throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public final AvatarUserMenuNLD linAvatar;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final LinearLayout llRootNavHeader;

  @NonNull
  public final RelativeLayout llRootNavInforUser;

  @NonNull
  public final RecyclerView rclCategory;

  @NonNull
  public final RecyclerView rclMenuDynamic;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final NestedScrollView scrollMenu;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvEmailUser;

  @NonNull
  public final AppCompatTextView tvNameUser;

  @NonNull
  public final TextView tvVersionApp;

  /**
   * Private. bind is the only caller, and it passes views that have each already been checked for
   * null.
   */
  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarTrend,
      @NonNull CoordinatorLayout coordinatorLayoutTrend,
      @NonNull AppCompatEditText edInputSearchNav, @NonNull AppCompatImageView imgCoupon,
      @NonNull AppCompatImageView imgNavLogout, @NonNull AppCompatImageView imgRedDotCoupon,
      @NonNull AvatarUserMenuNLD linAvatar, @NonNull LinearLayoutCompat llFooter,
      @NonNull LinearLayout llRootNavHeader, @NonNull RelativeLayout llRootNavInforUser,
      @NonNull RecyclerView rclCategory, @NonNull RecyclerView rclMenuDynamic,
      @NonNull RelativeLayout relSearch, @NonNull NestedScrollView scrollMenu,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvEmailUser,
      @NonNull AppCompatTextView tvNameUser, @NonNull TextView tvVersionApp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarTrend = collapsingToolbarTrend;
    this.coordinatorLayoutTrend = coordinatorLayoutTrend;
    this.edInputSearchNav = edInputSearchNav;
    this.imgCoupon = imgCoupon;
    this.imgNavLogout = imgNavLogout;
    this.imgRedDotCoupon = imgRedDotCoupon;
    this.linAvatar = linAvatar;
    this.llFooter = llFooter;
    this.llRootNavHeader = llRootNavHeader;
    this.llRootNavInforUser = llRootNavInforUser;
    this.rclCategory = rclCategory;
    this.rclMenuDynamic = rclMenuDynamic;
    this.relSearch = relSearch;
    this.scrollMenu = scrollMenu;
    this.tvContact = tvContact;
    this.tvEmailUser = tvEmailUser;
    this.tvNameUser = tvNameUser;
    this.tvVersionApp = tvVersionApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // rather than the layout root that bind requires. Passing parent still lets its layout params
    // apply to the root.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id set to the ID just
    // tried. For example, if appbar and collapsing_toolbar_trend are found but ed_input_search_nav
    // is not, the exception names ed_input_search_nav. Views later in this order are not checked
    // once one is missing.
    missingId: {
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

      // findChildViewById searches only the root's descendants, so the root itself is assigned
      // here instead of being looked up. This step cannot fail, so id is left unchanged.
      CoordinatorLayout coordinatorLayoutTrend = (CoordinatorLayout) rootView;

      id = R.id.ed_input_search_nav;
      AppCompatEditText edInputSearchNav = ViewBindings.findChildViewById(rootView, id);
      if (edInputSearchNav == null) {
        break missingId;
      }

      id = R.id.img_coupon;
      AppCompatImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.img_nav_logout;
      AppCompatImageView imgNavLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgNavLogout == null) {
        break missingId;
      }

      id = R.id.img_red_dot_coupon;
      AppCompatImageView imgRedDotCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgRedDotCoupon == null) {
        break missingId;
      }

      // The generic lookup is assigned to AvatarUserMenuNLD, so a view of another type under this
      // ID fails with ClassCastException, not with the missing-view message.
      id = R.id.lin_avatar;
      AvatarUserMenuNLD linAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linAvatar == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayoutCompat llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_root_nav_header;
      LinearLayout llRootNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (llRootNavHeader == null) {
        break missingId;
      }

      id = R.id.ll_root_nav_infor_user;
      RelativeLayout llRootNavInforUser = ViewBindings.findChildViewById(rootView, id);
      if (llRootNavInforUser == null) {
        break missingId;
      }

      id = R.id.rcl_category;
      RecyclerView rclCategory = ViewBindings.findChildViewById(rootView, id);
      if (rclCategory == null) {
        break missingId;
      }

      id = R.id.rcl_menu_dynamic;
      RecyclerView rclMenuDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rclMenuDynamic == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.scrollMenu;
      NestedScrollView scrollMenu = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenu == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_email_user;
      AppCompatTextView tvEmailUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUser == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      AppCompatTextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tv_versionApp;
      TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      // Requires the bound root to be a CoordinatorLayout. The same root also fills
      // coordinatorLayoutTrend, so both parameters receive one object.
      return new FragmentMenuBinding((CoordinatorLayout) rootView, appbar, collapsingToolbarTrend,
          coordinatorLayoutTrend, edInputSearchNav, imgCoupon, imgNavLogout, imgRedDotCoupon,
          linAvatar, llFooter, llRootNavHeader, llRootNavInforUser, rclCategory, rclMenuDynamic,
          relSearch, scrollMenu, tvContact, tvEmailUser, tvNameUser, tvVersionApp);
    }
    // Resolves the last attempted ID to its resource name so the message identifies which view is
    // absent. This line is reached only by a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
