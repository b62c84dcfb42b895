/*
 * Binds nine views of one inflated layout, plus its ConstraintLayout root, as public final fields.
 * inflate creates the view tree and bind checks that every expected id is present before anything
 * is constructed. A missing id aborts with an exception naming it, so a returned binding always
 * has all nine references filled.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class FragmentCouponBinding implements ViewBinding {
  /**
   * Only readable through getRoot; the public fields were all found beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatImageView imgBackCoupon;

  @NonNull
  public final View imgV;

  @NonNull
  public final View imgV2;

  @NonNull
  public final ConstraintLayout layoutBottomCoupon;

  @NonNull
  public final ConstraintLayout layoutTopBarCoupon;

  @NonNull
  public final RecyclerView rclListCoupon;

  @NonNull
  public final CardView txtLoginGetCoupon;

  @NonNull
  public final AppCompatTextView txtRegulations;

  /**
   * Reachable only from bind, and only after all nine lookups returned non-null views.
   */
  private FragmentCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatImageView imgBackCoupon,
      @NonNull View imgV, @NonNull View imgV2, @NonNull ConstraintLayout layoutBottomCoupon,
      @NonNull ConstraintLayout layoutTopBarCoupon, @NonNull RecyclerView rclListCoupon,
      @NonNull CardView txtLoginGetCoupon, @NonNull AppCompatTextView txtRegulations) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.imgBackCoupon = imgBackCoupon;
    this.imgV = imgV;
    this.imgV2 = imgV2;
    this.layoutBottomCoupon = layoutBottomCoupon;
    this.layoutTopBarCoupon = layoutTopBarCoupon;
    this.rclListCoupon = rclListCoupon;
    this.txtLoginGetCoupon = txtLoginGetCoupon;
    this.txtRegulations = txtRegulations;
  }

  /**
   * Gives back the view passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the caller is left to place
   * getRoot() in a container.
   */
  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; with a parent,
    // that root still gets layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be in parent when bind throws for a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first failure stops the rest. If imgV2 and
    // txtRegulations are both missing, id still holds imgV2's id on exit, so only imgV2 is named.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.img_back_coupon;
      AppCompatImageView imgBackCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCoupon == null) {
        break missingId;
      }

      id = R.id.imgV;
      View imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.imgV2;
      View imgV2 = ViewBindings.findChildViewById(rootView, id);
      if (imgV2 == null) {
        break missingId;
      }

      id = R.id.layout_bottom_coupon;
      ConstraintLayout layoutBottomCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCoupon == null) {
        break missingId;
      }

      id = R.id.layout_top_bar_coupon;
      ConstraintLayout layoutTopBarCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarCoupon == null) {
        break missingId;
      }

      id = R.id.rcl_list_coupon;
      RecyclerView rclListCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rclListCoupon == null) {
        break missingId;
      }

      id = R.id.txt_login_get_coupon;
      CardView txtLoginGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginGetCoupon == null) {
        break missingId;
      }

      id = R.id.txtRegulations;
      AppCompatTextView txtRegulations = ViewBindings.findChildViewById(rootView, id);
      if (txtRegulations == null) {
        break missingId;
      }

      // The root cast happens last; a non-ConstraintLayout root passes every id check and then
      // fails here with ClassCastException.
      return new FragmentCouponBinding((ConstraintLayout) rootView, appCompatTextView2,
          imgBackCoupon, imgV, imgV2, layoutBottomCoupon, layoutTopBarCoupon, rclListCoupon,
          txtLoginGetCoupon, txtRegulations);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
