/*
 * Keeps typed references to the eleven required child views of the coupon-detail layout, so
 * callers use fields instead of repeated id lookups. Both inflate methods inflate the layout
 * resource and pass its root to bind. bind looks up each child by id and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. Only a complete lookup
 * reaches the private constructor, so every public field is set once and is non-null in any
 * instance. getRoot hands back the root ConstraintLayout for the caller to display.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class LayoutCustomDialogDetailCouponBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCopyCoupon;

  @NonNull
  public final LinearLayout btnGetCodeCouponDetail;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final AppCompatImageView imgCloseDialogCoupon;

  @NonNull
  public final AppCompatImageView imgDetailCoupon;

  @NonNull
  public final ScrollView scrollCp;

  @NonNull
  public final TextView txtCodeCoupon;

  @NonNull
  public final AppCompatTextView txtCopyCoupon;

  @NonNull
  public final TextView txtDesCouponDetail;

  @NonNull
  public final AppCompatTextView txtGetCouponDetail;

  @NonNull
  public final AppCompatTextView txtTitleCouponDetail;

  /**
   * Private, so bind is the only source of instances, and bind has already checked that each
   * argument was found.
   */
  private LayoutCustomDialogDetailCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCopyCoupon, @NonNull LinearLayout btnGetCodeCouponDetail,
      @NonNull CardView cardView6, @NonNull AppCompatImageView imgCloseDialogCoupon,
      @NonNull AppCompatImageView imgDetailCoupon, @NonNull ScrollView scrollCp,
      @NonNull TextView txtCodeCoupon, @NonNull AppCompatTextView txtCopyCoupon,
      @NonNull TextView txtDesCouponDetail, @NonNull AppCompatTextView txtGetCouponDetail,
      @NonNull AppCompatTextView txtTitleCouponDetail) {
    this.rootView = rootView;
    this.btnCopyCoupon = btnCopyCoupon;
    this.btnGetCodeCouponDetail = btnGetCodeCouponDetail;
    this.cardView6 = cardView6;
    this.imgCloseDialogCoupon = imgCloseDialogCoupon;
    this.imgDetailCoupon = imgDetailCoupon;
    this.scrollCp = scrollCp;
    this.txtCodeCoupon = txtCodeCoupon;
    this.txtCopyCoupon = txtCopyCoupon;
    this.txtDesCouponDetail = txtDesCouponDetail;
    this.txtGetCouponDetail = txtGetCouponDetail;
    this.txtTitleCouponDetail = txtTitleCouponDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Attachment is always
    // false here because an attached inflate returns the parent instead of the layout root, and
    // bind needs the layout root. A true attachToParent therefore needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_custom_dialog_detail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogDetailCouponBinding bind(@NonNull View rootView) {
    // id holds the resource id of the most recent lookup, so after a break it still names the view
    // that was missing.
    int id;
    // Every null lookup breaks out of this block. The block ends in a return, so the code after it
    // runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported. For example,
      // if txt_code_coupon and txt_title_coupon_detail are both absent, the message names
      // txt_code_coupon.
      id = R.id.btn_copy_coupon;
      LinearLayout btnCopyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCoupon == null) {
        break missingId;
      }

      id = R.id.btn_get_code_coupon_detail;
      LinearLayout btnGetCodeCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCodeCouponDetail == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.img_close_dialog_coupon;
      AppCompatImageView imgCloseDialogCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialogCoupon == null) {
        break missingId;
      }

      id = R.id.img_detail_coupon;
      AppCompatImageView imgDetailCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailCoupon == null) {
        break missingId;
      }

      id = R.id.scrollCp;
      ScrollView scrollCp = ViewBindings.findChildViewById(rootView, id);
      if (scrollCp == null) {
        break missingId;
      }

      id = R.id.txt_code_coupon;
      TextView txtCodeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeCoupon == null) {
        break missingId;
      }

      id = R.id.txt_copy_coupon;
      AppCompatTextView txtCopyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyCoupon == null) {
        break missingId;
      }

      id = R.id.txt_des_coupon_detail;
      TextView txtDesCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDesCouponDetail == null) {
        break missingId;
      }

      id = R.id.txt_get_coupon_detail;
      AppCompatTextView txtGetCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtGetCouponDetail == null) {
        break missingId;
      }

      id = R.id.txt_title_coupon_detail;
      AppCompatTextView txtTitleCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCouponDetail == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException, even after all lookups succeed.
      return new LayoutCustomDialogDetailCouponBinding((ConstraintLayout) rootView, btnCopyCoupon,
          btnGetCodeCouponDetail, cardView6, imgCloseDialogCoupon, imgDetailCoupon, scrollCp,
          txtCodeCoupon, txtCopyCoupon, txtDesCouponDetail, txtGetCouponDetail,
          txtTitleCouponDetail);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
