/*
 * Binds the item_loadmore_emagazine layout, whose RelativeLayout root holds four children that
 * share the id names of the emagazine item. The children are typed as plain View, so bind only
 * checks that each id exists under the root and accepts any view class for it. inflate builds the
 * tree, optionally attaches it by hand, then delegates to bind. The first missing id raises a
 * NullPointerException that carries its resource name.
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

public final class ItemLoadmoreEmagazineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View imgAvatarEmagazine;

  @NonNull
  public final RelativeLayout layoutParentEmagazine;

  @NonNull
  public final View txtSapoEmagazine;

  @NonNull
  public final View txtTimeEmagazine;

  @NonNull
  public final View txtTitleEmagazine;

  private ItemLoadmoreEmagazineBinding(@NonNull RelativeLayout rootView,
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
  public static ItemLoadmoreEmagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadmoreEmagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view while still applying parent's layout
    // params. The code attaches by hand below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_loadmore_emagazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadmoreEmagazineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgAvatarEmagazine;
      // Because this is typed as View, no cast to a narrower class happens, and a view of any
      // class with this id passes.
      View imgAvatarEmagazine = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarEmagazine == null) {
        break missingId;
      }

      // The root also serves as this field. The cast throws ClassCastException if the root is not
      // a RelativeLayout, and it runs only after the first lookup succeeds.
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

      return new ItemLoadmoreEmagazineBinding((RelativeLayout) rootView, imgAvatarEmagazine,
          layoutParentEmagazine, txtSapoEmagazine, txtTimeEmagazine, txtTitleEmagazine);
    }
    // Example: if txtTitleEmagazine is absent, the three earlier lookups succeed and id ends as
    // R.id.txtTitleEmagazine, which is the name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
