/*
 * Wraps an inflated e-magazine placeholder row so callers reach its avatar, sapo, time and title
 * views through final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which looks up each child by id and either builds the binding or throws an error naming the
 * first id it could not find. The child views are typed only as View, so any view class in the
 * layout satisfies the binding.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class RecipePlaceholderItemEmagazineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View imgAvatarEmagazine;

  /**
   * Not a separate child: bind stores the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout layoutParentEmagazine;

  @NonNull
  public final View txtSapoEmagazine;

  @NonNull
  public final View txtTimeEmagazine;

  @NonNull
  public final View txtTitleEmagazine;

  private RecipePlaceholderItemEmagazineBinding(@NonNull RelativeLayout rootView,
      @NonNull View imgAvatarEmagazine, @NonNull RelativeLayout layoutParentEmagazine,
      @NonNull View txtSapoEmagazine, @NonNull View txtTimeEmagazine,
      @NonNull View txtTitleEmagazine) {
    this.rootView = rootView;
    this.imgAvatarEmagazine = imgAvatarEmagazine;
    this.layoutParentEmagazine = layoutParentEmagazine;
    this.txtSapoEmagazine = txtSapoEmagazine;
    this.txtTimeEmagazine = txtTimeEmagazine;
    this.txtTitleEmagazine = txtTitleEmagazine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipePlaceholderItemEmagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipePlaceholderItemEmagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so its layout params apply, and the
    // root is added by hand afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recipe_placeholder_item_emagazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipePlaceholderItemEmagazineBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so breaking out leaves it holding the first
    // missing id, checked in the order avatar, sapo, time, title.
    missingId: {
      id = R.id.imgAvatarEmagazine;
      View imgAvatarEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarEmagazine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root fails with a ClassCastException rather
      // than the missing-view error.
      RelativeLayout layoutParentEmagazine = (RelativeLayout) rootView;

      id = R.id.txtSapoEmagazine;
      View txtSapoEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (txtSapoEmagazine == null) {
        break missingId;
      }

      id = R.id.txtTimeEmagazine;
      View txtTimeEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeEmagazine == null) {
        break missingId;
      }

      id = R.id.txtTitleEmagazine;
      View txtTitleEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEmagazine == null) {
        break missingId;
      }

      return new RecipePlaceholderItemEmagazineBinding((RelativeLayout) rootView,
          imgAvatarEmagazine, layoutParentEmagazine, txtSapoEmagazine, txtTimeEmagazine,
          txtTitleEmagazine);
    }
    // The numeric id is turned into its full resource name, in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
