/*
 * Binds the item_list_coupon layout to typed references. These cover the coupon's image and its
 * card border, its title, source and number texts, a gift button, an overlay frame and an inner
 * ConstraintLayout. inflate creates the tree without letting the inflater attach it, optionally
 * adds it to the parent, and hands the root to bind. bind checks each required child in order and
 * throws a NullPointerException that names the first missing id. The root is kept as both rootView
 * and layoutParentCoupon.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemListCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final CardView borderImgCoupon;

  @NonNull
  public final Button btnReceiveGift;

  @NonNull
  public final AppCompatImageView imgItemCoupon;

  @NonNull
  public final ConstraintLayout layoutParentCoupon;

  @NonNull
  public final AppCompatTextView numberItemCoupon;

  @NonNull
  public final ConstraintLayout rclItemCoupon;

  @NonNull
  public final AppCompatTextView sourceCoupon;

  @NonNull
  public final AppCompatTextView titleItemCoupon;

  @NonNull
  public final FrameLayout viewOverlayGift;

  /**
   * Called only from bind, once all nine children have been found. The argument order there must
   * follow this list, because several parameters share types such as AppCompatTextView and
   * ConstraintLayout.
   */
  private ItemListCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull CardView borderImgCoupon,
      @NonNull Button btnReceiveGift, @NonNull AppCompatImageView imgItemCoupon,
      @NonNull ConstraintLayout layoutParentCoupon, @NonNull AppCompatTextView numberItemCoupon,
      @NonNull ConstraintLayout rclItemCoupon, @NonNull AppCompatTextView sourceCoupon,
      @NonNull AppCompatTextView titleItemCoupon, @NonNull FrameLayout viewOverlayGift) {
    this.rootView = rootView;
    this.appCompatTextView3 = appCompatTextView3;
    this.borderImgCoupon = borderImgCoupon;
    this.btnReceiveGift = btnReceiveGift;
    this.imgItemCoupon = imgItemCoupon;
    this.layoutParentCoupon = layoutParentCoupon;
    this.numberItemCoupon = numberItemCoupon;
    this.rclItemCoupon = rclItemCoupon;
    this.sourceCoupon = sourceCoupon;
    this.titleItemCoupon = titleItemCoupon;
    this.viewOverlayGift = viewOverlayGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it only uses parent for layout params. The code
    // attaches by hand below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_list_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids in R.id use snake_case names while the fields are camelCase, so an error message
      // shows the snake_case resource name, not the field name. A view found with an id but of
      // another class throws ClassCastException at its assignment.
      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.border_img_coupon;
      CardView borderImgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (borderImgCoupon == null) {
        break missingId;
      }

      id = R.id.btn_receive_gift;
      Button btnReceiveGift = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveGift == null) {
        break missingId;
      }

      id = R.id.img_item_coupon;
      AppCompatImageView imgItemCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCoupon == null) {
        break missingId;
      }

      // The root doubles as this field. The cast happens only after four lookups succeed, so a
      // missing earlier child is reported before a root of the wrong type.
      ConstraintLayout layoutParentCoupon = (ConstraintLayout) rootView;

      id = R.id.number_item_coupon;
      AppCompatTextView numberItemCoupon = ViewBindings.findChildViewById(rootView, id);
      if (numberItemCoupon == null) {
        break missingId;
      }

      id = R.id.rcl_item_coupon;
      ConstraintLayout rclItemCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rclItemCoupon == null) {
        break missingId;
      }

      id = R.id.source_coupon;
      AppCompatTextView sourceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (sourceCoupon == null) {
        break missingId;
      }

      id = R.id.title_item_coupon;
      AppCompatTextView titleItemCoupon = ViewBindings.findChildViewById(rootView, id);
      if (titleItemCoupon == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the constructor means all nine children exist
      // under the root.
      id = R.id.view_overlay_gift;
      FrameLayout viewOverlayGift = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayGift == null) {
        break missingId;
      }

      return new ItemListCouponBinding((ConstraintLayout) rootView, appCompatTextView3,
          borderImgCoupon, btnReceiveGift, imgItemCoupon, layoutParentCoupon, numberItemCoupon,
          rclItemCoupon, sourceCoupon, titleItemCoupon, viewOverlayGift);
    }
    // Example: if img_item_coupon is absent after the text view, card and button are found, id
    // holds R.id.img_item_coupon. The thrown message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
