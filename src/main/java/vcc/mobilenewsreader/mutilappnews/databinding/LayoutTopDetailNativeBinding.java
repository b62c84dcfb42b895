package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * ViewBinding implementation for R.layout.layout_top_detail_native
 */
public final class LayoutTopDetailNativeBinding implements ViewBinding {
  /**
   * The root layout of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to the R.id.layout_option_top view.
   */
  @NonNull
  public final LinearLayoutCompat layoutOptionTop;

  /**
   * Reference to the R.id.ln_copy_top view.
   */
  @NonNull
  public final LinearLayoutCompat lnCopyTop;

  /**
   * Reference to the R.id.ln_open_ide_top view.
   */
  @NonNull
  public final LinearLayoutCompat lnOpenIdeTop;

  /**
   * Reference to the R.id.ln_reload_on_top view.
   */
  @NonNull
  public final LinearLayoutCompat lnReloadOnTop;

  /**
   * Inflates {@link LayoutTopDetailNativeBinding} using the provided {@link LayoutInflater} via a new
   * view inflation.
   *
   * @param inflater the LayoutInflater used.
   *
   * @return a new inflated {@link LayoutTopDetailNativeBinding} instance.
   */
  @NonNull
  public static LayoutTopDetailNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached.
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
   * Inflates {@link LayoutTopDetailNativeBinding} using the provided {@link LayoutInflater}.
   *
   * @param inflater the LayoutInflater used.
   *
   * @param parent the parent used for layout params; the inflated hierarchy is added to it only
   * when attachToParent is true.
   *
   * @param attachToParent whether the inflated hierarchy should be attached to the parent.
   *
   * @return a new inflated {@link LayoutTopDetailNativeBinding} instance.
   */
  @NonNull
  public static LayoutTopDetailNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_top_detail_native, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@link View} with this binding class.
   *
   * @param rootView the view to be used with this binding class.
   *
   * @return a new {@link LayoutTopDetailNativeBinding} instance.
   *
   * @throws NullPointerException if one or more views required by the binding cannot be resolved.
   */
  @NonNull
  public static LayoutTopDetailNativeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; id then names that view and the code falls through to the
    // throw.
    missingId: {
      id = R.id.layout_option_top;
      // A view with this id but not a LinearLayoutCompat makes the assignment throw
      // ClassCastException.
      LinearLayoutCompat layoutOptionTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionTop == null) {
        break missingId;
      }

      id = R.id.ln_copy_top;
      LinearLayoutCompat lnCopyTop = ViewBindings.findChildViewById(rootView, id);
      if (lnCopyTop == null) {
        break missingId;
      }

      id = R.id.ln_open_ide_top;
      LinearLayoutCompat lnOpenIdeTop = ViewBindings.findChildViewById(rootView, id);
      if (lnOpenIdeTop == null) {
        break missingId;
      }

      id = R.id.ln_reload_on_top;
      LinearLayoutCompat lnReloadOnTop = ViewBindings.findChildViewById(rootView, id);
      if (lnReloadOnTop == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout and runs only after all four lookups succeed.
      return new LayoutTopDetailNativeBinding((ConstraintLayout) rootView, layoutOptionTop,
          lnCopyTop, lnOpenIdeTop, lnReloadOnTop);
    }
    // Resolves id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private; instances are created only by bind.
   */
  private LayoutTopDetailNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutOptionTop, @NonNull LinearLayoutCompat lnCopyTop,
      @NonNull LinearLayoutCompat lnOpenIdeTop, @NonNull LinearLayoutCompat lnReloadOnTop) {
    this.rootView = rootView;
    this.layoutOptionTop = layoutOptionTop;
    this.lnCopyTop = lnCopyTop;
    this.lnOpenIdeTop = lnOpenIdeTop;
    this.lnReloadOnTop = lnReloadOnTop;
  }
}
