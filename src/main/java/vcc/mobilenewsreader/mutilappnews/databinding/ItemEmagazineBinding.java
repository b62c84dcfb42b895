/*
 * Binds the item_emagazine layout to typed references to its avatar image and its three text
 * views. inflate builds the view tree from the layout and passes its root to bind. bind looks up
 * each child by id and stops with a NullPointerException that names the first id it cannot find.
 * The root fills both rootView and layoutParentEmagazine, so those two fields always refer to the
 * same ConstraintLayout. Callers can inflate a new tree, or call bind on a view already inflated
 * from this layout.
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

public final class ItemEmagazineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAvatarEmagazine;

  @NonNull
  public final ConstraintLayout layoutParentEmagazine;

  @NonNull
  public final AppCompatTextView txtSapoEmagazine;

  @NonNull
  public final AppCompatTextView txtTimeEmagazine;

  @NonNull
  public final AppCompatTextView txtTitleEmagazine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the stored
   * references is null.
   */
  private ItemEmagazineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAvatarEmagazine,
      @NonNull ConstraintLayout layoutParentEmagazine, @NonNull AppCompatTextView txtSapoEmagazine,
      @NonNull AppCompatTextView txtTimeEmagazine, @NonNull AppCompatTextView txtTitleEmagazine) {
    this.rootView = rootView;
    this.imgAvatarEmagazine = imgAvatarEmagazine;
    this.layoutParentEmagazine = layoutParentEmagazine;
    this.txtSapoEmagazine = txtSapoEmagazine;
    this.txtTimeEmagazine = txtTimeEmagazine;
    this.txtTitleEmagazine = txtTitleEmagazine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it takes layout params from parent without attaching the
    // view. Attaching is done by hand below, so parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.item_emagazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmagazineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgAvatarEmagazine;
      AppCompatImageView imgAvatarEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarEmagazine == null) {
        break missingId;
      }

      // The root also serves as this field. The cast throws ClassCastException if the given view
      // is not a ConstraintLayout, but it runs only after the avatar lookup has passed.
      ConstraintLayout layoutParentEmagazine = (ConstraintLayout) rootView;

      id = R.id.txtSapoEmagazine;
      AppCompatTextView txtSapoEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (txtSapoEmagazine == null) {
        break missingId;
      }

      id = R.id.txtTimeEmagazine;
      AppCompatTextView txtTimeEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeEmagazine == null) {
        break missingId;
      }

      id = R.id.txtTitleEmagazine;
      AppCompatTextView txtTitleEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEmagazine == null) {
        break missingId;
      }

      return new ItemEmagazineBinding((ConstraintLayout) rootView, imgAvatarEmagazine,
          layoutParentEmagazine, txtSapoEmagazine, txtTimeEmagazine, txtTitleEmagazine);
    }
    // Example: if only txtTimeEmagazine is absent, id still holds R.id.txtTimeEmagazine when the
    // block is left, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
