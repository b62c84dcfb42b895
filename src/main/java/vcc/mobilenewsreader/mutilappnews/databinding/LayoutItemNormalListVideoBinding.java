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

/**
 * ViewBinding implementation for R.layout.layout_item_normal_list_video
 */
public final class LayoutItemNormalListVideoBinding implements ViewBinding {
  /**
   * The root layout of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to the R.id.im_logo view.
   */
  @NonNull
  public final AppCompatImageView imLogo;

  /**
   * Reference to the R.id.im_thumb view.
   */
  @NonNull
  public final AppCompatImageView imThumb;

  /**
   * Reference to the R.id.layout_photo_count view.
   */
  @NonNull
  public final ConstraintLayout layoutPhotoCount;

  /**
   * Reference to the R.id.line_head view.
   */
  @NonNull
  public final View lineHead;

  /**
   * Reference to the R.id.tv_title view.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Inflates {@link LayoutItemNormalListVideoBinding} using the provided {@link LayoutInflater} via a new
   * view inflation.
   *
   * @param inflater the LayoutInflater used.
   *
   * @return a new inflated {@link LayoutItemNormalListVideoBinding} instance.
   */
  @NonNull
  public static LayoutItemNormalListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the returned root is not attached anywhere.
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
   * Inflates {@link LayoutItemNormalListVideoBinding} using the provided {@link LayoutInflater}.
   *
   * @param inflater the LayoutInflater used.
   *
   * @param parent the parent used for layout params; the inflated hierarchy is added to it only
   * when attachToParent is true.
   *
   * @param attachToParent whether the inflated hierarchy should be attached to the parent.
   *
   * @return a new inflated {@link LayoutItemNormalListVideoBinding} instance.
   */
  @NonNull
  public static LayoutItemNormalListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so addView below is the only place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.layout_item_normal_list_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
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
   * @return a new {@link LayoutItemNormalListVideoBinding} instance.
   *
   * @throws NullPointerException if one or more views required by the binding cannot be resolved.
   */
  @NonNull
  public static LayoutItemNormalListVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; the first null breaks out with id set to that view, and
    // the ones after it are not looked up.
    missingId: {
      id = R.id.im_logo;
      // A view found under this id but of a different class fails with ClassCastException here,
      // not with the missing-view error.
      AppCompatImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.im_thumb;
      AppCompatImageView imThumb = ViewBindings.findChildViewById(rootView, id);
      if (imThumb == null) {
        break missingId;
      }

      id = R.id.layout_photo_count;
      ConstraintLayout layoutPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoCount == null) {
        break missingId;
      }

      id = R.id.line_head;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the inflated root is not a ConstraintLayout,
      // and only after all five lookups succeeded.
      return new LayoutItemNormalListVideoBinding((ConstraintLayout) rootView, imLogo, imThumb,
          layoutPhotoCount, lineHead, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Reached only from bind, so every argument is already non-null.
   */
  private LayoutItemNormalListVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imLogo, @NonNull AppCompatImageView imThumb,
      @NonNull ConstraintLayout layoutPhotoCount, @NonNull View lineHead,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imLogo = imLogo;
    this.imThumb = imThumb;
    this.layoutPhotoCount = layoutPhotoCount;
    this.lineHead = lineHead;
    this.tvTitle = tvTitle;
  }
}
