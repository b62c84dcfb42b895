/*
 * Binds the custom_user_menu layout to typed view references. inflate builds the view tree from
 * that layout, optionally attaches it to a parent, and hands it to bind. bind resolves every
 * required child by id and passes them all to the private constructor. A binding exists only if
 * every listed child was found, so callers can use each field without null checks.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views it
 * was bound to. Binding a different tree means calling bind again.
 */
public final class CustomUserMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final View dividerUserPopup;

  @NonNull
  public final View dividerUserPopup2;

  @NonNull
  public final AppCompatImageView imgAvtUserMenu;

  @NonNull
  public final ConstraintLayout layoutActionHistoryTransaction;

  @NonNull
  public final ConstraintLayout layoutActionInfoUser;

  @NonNull
  public final ConstraintLayout layoutActionLogout;

  @NonNull
  public final ConstraintLayout layoutActionManagerGift;

  @NonNull
  public final ConstraintLayout layoutActionOverview;

  @NonNull
  public final ConstraintLayout layoutInTop;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  /**
   * Not a separate child. bind fills it by casting the bound view itself, so root, rootView and
   * getRoot() all refer to one object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView txtAvtUserMenu;

  @NonNull
  public final TextView txtNameUser;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which checks that every argument was found
   * before constructing.
   */
  private CustomUserMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView8,
      @NonNull View dividerUserPopup, @NonNull View dividerUserPopup2,
      @NonNull AppCompatImageView imgAvtUserMenu,
      @NonNull ConstraintLayout layoutActionHistoryTransaction,
      @NonNull ConstraintLayout layoutActionInfoUser, @NonNull ConstraintLayout layoutActionLogout,
      @NonNull ConstraintLayout layoutActionManagerGift,
      @NonNull ConstraintLayout layoutActionOverview, @NonNull ConstraintLayout layoutInTop,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView txtAvtUserMenu, @NonNull TextView txtNameUser,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardView8 = cardView8;
    this.dividerUserPopup = dividerUserPopup;
    this.dividerUserPopup2 = dividerUserPopup2;
    this.imgAvtUserMenu = imgAvtUserMenu;
    this.layoutActionHistoryTransaction = layoutActionHistoryTransaction;
    this.layoutActionInfoUser = layoutActionInfoUser;
    this.layoutActionLogout = layoutActionLogout;
    this.layoutActionManagerGift = layoutActionManagerGift;
    this.layoutActionOverview = layoutActionOverview;
    this.layoutInTop = layoutInTop;
    this.layoutUserInfo = layoutUserInfo;
    this.root = root;
    this.txtAvtUserMenu = txtAvtUserMenu;
    this.txtNameUser = txtNameUser;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against. The view
    // is also left detached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always deferred to the next step, because a true flag here would make inflate return the
    // parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.custom_user_menu, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUserMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // id that was not found. For example, if txtNameUser is absent, the twelve earlier lookups
    // succeeded and id equals R.id.txtNameUser when the exception is built.
    missingId: {
      id = R.id.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.divider_user_popup;
      View dividerUserPopup = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserPopup == null) {
        break missingId;
      }

      id = R.id.divider_user_popup_2;
      View dividerUserPopup2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserPopup2 == null) {
        break missingId;
      }

      id = R.id.img_avt_user_menu;
      AppCompatImageView imgAvtUserMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgAvtUserMenu == null) {
        break missingId;
      }

      id = R.id.layout_action_history_transaction;
      ConstraintLayout layoutActionHistoryTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionHistoryTransaction == null) {
        break missingId;
      }

      id = R.id.layout_action_info_user;
      ConstraintLayout layoutActionInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionInfoUser == null) {
        break missingId;
      }

      id = R.id.layout_action_logout;
      ConstraintLayout layoutActionLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionLogout == null) {
        break missingId;
      }

      id = R.id.layout_action_manager_gift;
      ConstraintLayout layoutActionManagerGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionManagerGift == null) {
        break missingId;
      }

      id = R.id.layout_action_overview;
      ConstraintLayout layoutActionOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionOverview == null) {
        break missingId;
      }

      id = R.id.layout_in_top;
      ConstraintLayout layoutInTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutInTop == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. It throws ClassCastException if rootView is
      // not a ConstraintLayout, before the last three ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtAvtUserMenu;
      AppCompatTextView txtAvtUserMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtAvtUserMenu == null) {
        break missingId;
      }

      id = R.id.txtNameUser;
      TextView txtNameUser = ViewBindings.findChildViewById(rootView, id);
      if (txtNameUser == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new CustomUserMenuBinding((ConstraintLayout) rootView, cardView8, dividerUserPopup,
          dividerUserPopup2, imgAvtUserMenu, layoutActionHistoryTransaction, layoutActionInfoUser,
          layoutActionLogout, layoutActionManagerGift, layoutActionOverview, layoutInTop,
          layoutUserInfo, root, txtAvtUserMenu, txtNameUser, view);
    }
    // Turns the numeric id into its resource name so the message names the missing view. This runs
    // only after a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
