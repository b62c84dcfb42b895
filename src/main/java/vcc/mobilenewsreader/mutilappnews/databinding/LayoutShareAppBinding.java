package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * ViewBinding implementation for R.layout.layout_share_app
 */
public final class LayoutShareAppBinding implements ViewBinding {
  /**
   * The root layout of the binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Reference to the R.id.imgFacebook view.
   */
  @NonNull
  public final AppCompatImageView imgFacebook;

  /**
   * Reference to the R.id.imgLinkOut view.
   */
  @NonNull
  public final AppCompatImageView imgLinkOut;

  /**
   * Reference to the R.id.imgZalo view.
   */
  @NonNull
  public final AppCompatImageView imgZalo;

  /**
   * Inflates {@link LayoutShareAppBinding} using the provided {@link LayoutInflater} via a new
   * view inflation.
   *
   * @param inflater the LayoutInflater used.
   *
   * @return a new inflated {@link LayoutShareAppBinding} instance.
   */
  @NonNull
  public static LayoutShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the root layout of this {@link ViewBinding}.
   *
   * @return the root view.
   */
  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayoutShareAppBinding} using the provided {@link LayoutInflater}.
   *
   * @param inflater the LayoutInflater used.
   *
   * @param parent the parent used for layout params; the inflated hierarchy is added to it only
   * when attachToParent is true.
   *
   * @param attachToParent whether the inflated hierarchy should be attached to the parent.
   *
   * @return a new inflated {@link LayoutShareAppBinding} instance.
   */
  @NonNull
  public static LayoutShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached regardless of attachToParent; attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_share_app, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@link View} with this binding class.
   *
   * @param rootView the view to be used with this binding class.
   *
   * @return a new {@link LayoutShareAppBinding} instance.
   *
   * @throws NullPointerException if one or more views required by the binding cannot be resolved.
   */
  @NonNull
  public static LayoutShareAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with its id kept for the error message; the
    // rest are skipped.
    missingId: {
      id = R.id.imgFacebook;
      // If a view with this id is not an AppCompatImageView, the assignment cast throws
      // ClassCastException.
      AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgLinkOut;
      AppCompatImageView imgLinkOut = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkOut == null) {
        break missingId;
      }

      id = R.id.imgZalo;
      AppCompatImageView imgZalo = ViewBindings.findChildViewById(rootView, id);
      if (imgZalo == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, not a ConstraintLayout; any other type throws
      // ClassCastException after all three lookups succeed.
      return new LayoutShareAppBinding((LinearLayoutCompat) rootView, imgFacebook, imgLinkOut,
          imgZalo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, reached only from bind once all three views are resolved.
   */
  private LayoutShareAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFacebook, @NonNull AppCompatImageView imgLinkOut,
      @NonNull AppCompatImageView imgZalo) {
    this.rootView = rootView;
    this.imgFacebook = imgFacebook;
    this.imgLinkOut = imgLinkOut;
    this.imgZalo = imgZalo;
  }
}
