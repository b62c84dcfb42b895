/*
 * Binds the fragment_regulations layout, whose root is a ConstraintLayout, to five child views.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds each
 * child by ID in a fixed order. If any child is absent, bind throws a NullPointerException naming
 * that ID instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class FragmentRegulationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatImageView imgBackCouponRegulation;

  /**
   * Typed as plain View, so any view class under imgV satisfies the lookup. Callers need a cast to
   * use type-specific methods.
   */
  @NonNull
  public final View imgV;

  @NonNull
  public final ConstraintLayout layoutTopBarCouponRegulation;

  @NonNull
  public final AppCompatTextView txtRegulation;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded.
   */
  private FragmentRegulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatImageView imgBackCouponRegulation, @NonNull View imgV,
      @NonNull ConstraintLayout layoutTopBarCouponRegulation,
      @NonNull AppCompatTextView txtRegulation) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.imgBackCouponRegulation = imgBackCouponRegulation;
    this.imgV = imgV;
    this.layoutTopBarCouponRegulation = layoutTopBarCouponRegulation;
    this.txtRegulation = txtRegulation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind requires.
    // Attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_regulations, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegulationsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each break leaves id set to the ID that was not found. For example, if appCompatTextView2
    // and img_back_coupon_regulation are found but imgV is not, id equals R.id.imgV when control
    // reaches the throw, and the later lookups are skipped.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.img_back_coupon_regulation;
      AppCompatImageView imgBackCouponRegulation = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCouponRegulation == null) {
        break missingId;
      }

      id = R.id.imgV;
      View imgV = ViewBindings.findChildViewById(rootView, id);
      if (imgV == null) {
        break missingId;
      }

      id = R.id.layout_top_bar_coupon_regulation;
      ConstraintLayout layoutTopBarCouponRegulation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBarCouponRegulation == null) {
        break missingId;
      }

      id = R.id.txt_regulation;
      AppCompatTextView txtRegulation = ViewBindings.findChildViewById(rootView, id);
      if (txtRegulation == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout. layoutTopBarCouponRegulation has the
      // same type but was found among the descendants, so it is a different view from the root.
      return new FragmentRegulationsBinding((ConstraintLayout) rootView, appCompatTextView2,
          imgBackCouponRegulation, imgV, layoutTopBarCouponRegulation, txtRegulation);
    }
    // Resolves the failed ID to its resource name for the message. This line is reached only after
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
