package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * ViewBinding implementation for R.layout.layout_item_header_list_video
 */
public final class LayoutItemHeaderListVideoBinding implements ViewBinding {
  /**
   * The root layout of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to the R.id.header_root view.
   */
  @NonNull
  public final ConstraintLayout headerRoot;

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
   * Reference to the R.id.layout_link_out view.
   */
  @NonNull
  public final LinearLayoutCompat layoutLinkOut;

  /**
   * Reference to the R.id.text_view_title view.
   */
  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Reference to the R.id.txtDescription view.
   */
  @NonNull
  public final AppCompatTextView txtDescription;

  /**
   * Reference to the R.id.txtNameZoneHeader view.
   */
  @NonNull
  public final AppCompatTextView txtNameZoneHeader;

  /**
   * Inflates {@link LayoutItemHeaderListVideoBinding} using the provided {@link LayoutInflater} via a new
   * view inflation.
   *
   * @param inflater the LayoutInflater used.
   *
   * @return a new inflated {@link LayoutItemHeaderListVideoBinding} instance.
   */
  @NonNull
  public static LayoutItemHeaderListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the root layout of this {@link ViewBinding}.
   *
   * @return the root view.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayoutItemHeaderListVideoBinding} using the provided {@link LayoutInflater}.
   *
   * @param inflater the LayoutInflater used.
   *
   * @param parent the parent used for layout params; the inflated hierarchy is added to it only
   * when attachToParent is true.
   *
   * @param attachToParent whether the inflated hierarchy should be attached to the parent.
   *
   * @return a new inflated {@link LayoutItemHeaderListVideoBinding} instance.
   */
  @NonNull
  public static LayoutItemHeaderListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the explicit addView below does the
    // attaching. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_item_header_list_video, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@link View} with this binding class.
   *
   * @param rootView the view to be used with this binding class.
   *
   * @return a new {@link LayoutItemHeaderListVideoBinding} instance.
   *
   * @throws NullPointerException if one or more views required by the binding cannot be resolved.
   */
  @NonNull
  public static LayoutItemHeaderListVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup and falls through to the
    // throw. Later ids are never checked, so only the first missing view is named.
    missingId: {
      // header_root is the root itself, taken by cast because findChildViewById searches only
      // descendants. A root that is not a ConstraintLayout throws ClassCastException before any
      // lookup runs.
      ConstraintLayout headerRoot = (ConstraintLayout) rootView;

      id = R.id.imgFacebook;
      // The generic result is cast to the field type on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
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

      id = R.id.layout_link_out;
      LinearLayoutCompat layoutLinkOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkOut == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNameZoneHeader;
      AppCompatTextView txtNameZoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNameZoneHeader == null) {
        break missingId;
      }

      return new LayoutItemHeaderListVideoBinding((ConstraintLayout) rootView, headerRoot,
          imgFacebook, imgLinkOut, imgZalo, layoutLinkOut, textViewTitle, txtDescription,
          txtNameZoneHeader);
    }
    // Turns the numeric id into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind, after every required view was found.
   */
  private LayoutItemHeaderListVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerRoot, @NonNull AppCompatImageView imgFacebook,
      @NonNull AppCompatImageView imgLinkOut, @NonNull AppCompatImageView imgZalo,
      @NonNull LinearLayoutCompat layoutLinkOut, @NonNull AppCompatTextView textViewTitle,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatTextView txtNameZoneHeader) {
    this.rootView = rootView;
    this.headerRoot = headerRoot;
    this.imgFacebook = imgFacebook;
    this.imgLinkOut = imgLinkOut;
    this.imgZalo = imgZalo;
    this.layoutLinkOut = layoutLinkOut;
    this.textViewTitle = textViewTitle;
    this.txtDescription = txtDescription;
    this.txtNameZoneHeader = txtNameZoneHeader;
  }
}
