/*
 * Binds the custom toolbar layout, whose root is a RelativeLayout holding a back image and a title
 * text view. inflate creates the layout root and hands it to bind, which finds the two children by
 * id and throws on the first missing one. relToolbar is not looked up at all: it is the root view
 * itself.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackCustom;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TextView tvTitleToolbarZone;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private LayoutCustomToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackCustom, @NonNull RelativeLayout relToolbar,
      @NonNull TextView tvTitleToolbarZone) {
    this.rootView = rootView;
    this.imgBackCustom = imgBackCustom;
    this.relToolbar = relToolbar;
    this.tvTitleToolbarZone = tvTitleToolbarZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that the layout root, not the parent, is returned and bound. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception reports the missing view.
    int id;
    missingId: {
      id = R.id.img_back_custom;
      ImageView imgBackCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCustom == null) {
        break missingId;
      }

      // relToolbar is the root cast directly, with no id lookup, so relToolbar and getRoot return
      // the same object. A non-RelativeLayout root throws ClassCastException here, after the back
      // image was found.
      RelativeLayout relToolbar = (RelativeLayout) rootView;

      id = R.id.tv_title_toolbar_zone;
      TextView tvTitleToolbarZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbarZone == null) {
        break missingId;
      }

      return new LayoutCustomToolbarBinding((RelativeLayout) rootView, imgBackCustom, relToolbar,
          tvTitleToolbarZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
