/*
 * Binds the banner layout, which holds an image view and a CustomWebview under a ConstraintLayout
 * root. Both inflate overloads end in bind, so bind alone decides whether a root is usable. It
 * looks up each child by id and stops at the first one absent; otherwise it returns a binding
 * whose final fields point at the views it found.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.CustomWebview;

public final class LayoutBannerNldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBannerNLD;

  @NonNull
  public final CustomWebview webViewDetail;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded.
   */
  private LayoutBannerNldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBannerNLD, @NonNull CustomWebview webViewDetail) {
    this.rootView = rootView;
    this.imgBannerNLD = imgBannerNLD;
    this.webViewDetail = webViewDetail;
  }

  @NonNull
  public static LayoutBannerNldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerNldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view. The parent is still passed so the root's
    // layout params are built from it, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.layout_banner_nld, parent, false);
    // A true flag needs a non-null parent, because the next line calls a method on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerNldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBannerNLD;
      AppCompatImageView imgBannerNLD = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerNLD == null) {
        break missingId;
      }

      id = R.id.web_view_detail;
      CustomWebview webViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webViewDetail == null) {
        break missingId;
      }

      return new LayoutBannerNldBinding((ConstraintLayout) rootView, imgBannerNLD, webViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
