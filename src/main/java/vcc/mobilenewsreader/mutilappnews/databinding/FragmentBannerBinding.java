/*
 * Binds the fragment_banner layout, a RelativeLayout whose children include a WebView, a
 * ProgressBar, image views and a TopDetailNativeLayout from this app's ui package. inflate builds
 * the tree, optionally attaches it to a parent, and passes it to bind. bind looks up thirteen
 * children in a fixed order, uses the root itself for layoutBanner, and constructs the binding
 * only if all of them are present.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.TopDetailNativeLayout;

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnOptionBanner;

  @NonNull
  public final AppCompatImageView btnX;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView icBeforeBanner;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final AppCompatImageView icNextBanner;

  /**
   * Same object as rootView and getRoot(); bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TopDetailNativeLayout topOptionsLayoutBanner;

  @NonNull
  public final AppCompatTextView txtLinkBanner;

  @NonNull
  public final View view10;

  @NonNull
  public final View viewShadow1;

  @NonNull
  public final WebView webViewBanner;

  /**
   * Takes fifteen views in the same order that bind passes them. Callers get instances only
   * through bind.
   */
  private FragmentBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnOptionBanner, @NonNull AppCompatImageView btnX,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView icBeforeBanner,
      @NonNull AppCompatImageView icLock, @NonNull AppCompatImageView icNextBanner,
      @NonNull RelativeLayout layoutBanner, @NonNull LinearLayout linearLayout3,
      @NonNull ProgressBar prgLoading, @NonNull TopDetailNativeLayout topOptionsLayoutBanner,
      @NonNull AppCompatTextView txtLinkBanner, @NonNull View view10, @NonNull View viewShadow1,
      @NonNull WebView webViewBanner) {
    this.rootView = rootView;
    this.btnOptionBanner = btnOptionBanner;
    this.btnX = btnX;
    this.constraintLayout = constraintLayout;
    this.icBeforeBanner = icBeforeBanner;
    this.icLock = icLock;
    this.icNextBanner = icNextBanner;
    this.layoutBanner = layoutBanner;
    this.linearLayout3 = linearLayout3;
    this.prgLoading = prgLoading;
    this.topOptionsLayoutBanner = topOptionsLayoutBanner;
    this.txtLinkBanner = txtLinkBanner;
    this.view10 = view10;
    this.viewShadow1 = viewShadow1;
    this.webViewBanner = webViewBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against any container. The
    // caller must attach and size getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated RelativeLayout even when a
    // parent is given. bind needs that, since it casts root to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Example: if ic_lock is missing, the four lookups before it succeeded. The break leaves id at
    // R.id.ic_lock, and the exception names that view.
    missingId: {
      id = R.id.btnOptionBanner;
      AppCompatImageView btnOptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionBanner == null) {
        break missingId;
      }

      id = R.id.btnX;
      AppCompatImageView btnX = ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ic_before_banner;
      AppCompatImageView icBeforeBanner = ViewBindings.findChildViewById(rootView, id);
      if (icBeforeBanner == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.ic_next_banner;
      AppCompatImageView icNextBanner = ViewBindings.findChildViewById(rootView, id);
      if (icNextBanner == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. It throws ClassCastException if rootView is
      // not a RelativeLayout, ahead of any missing-id check further down.
      RelativeLayout layoutBanner = (RelativeLayout) rootView;

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.topOptionsLayoutBanner;
      // findChildViewById is generic, so this assignment checks the view's class. A view with this
      // id but of a different class fails here with ClassCastException, not with the missing-id
      // message.
      TopDetailNativeLayout topOptionsLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (topOptionsLayoutBanner == null) {
        break missingId;
      }

      id = R.id.txtLinkBanner;
      AppCompatTextView txtLinkBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkBanner == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_shadow_1;
      View viewShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow1 == null) {
        break missingId;
      }

      id = R.id.webViewBanner;
      WebView webViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (webViewBanner == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; rootView and layoutBanner are
      // passed as the same object.
      return new FragmentBannerBinding((RelativeLayout) rootView, btnOptionBanner, btnX,
          constraintLayout, icBeforeBanner, icLock, icNextBanner, layoutBanner, linearLayout3,
          prgLoading, topOptionsLayoutBanner, txtLinkBanner, view10, viewShadow1, webViewBanner);
    }
    // id holds the last value assigned, which is the failing lookup, because every assignment
    // comes before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
