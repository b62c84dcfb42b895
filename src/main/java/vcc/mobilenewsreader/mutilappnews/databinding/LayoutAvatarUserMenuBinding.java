/*
 * Binds the layout_avatar_user_menu layout, exposing a TextView, a CircleImageView and a
 * RelativeLayout found by ID under a RelativeLayout root. It uses the same three IDs as
 * LayoutAvatarUserBinding, but here img_nav_avatar must be a CircleImageView. inflate builds the
 * tree and hands it to bind, which checks the IDs in order and throws on the first one it cannot
 * find.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import vcc.mobilenewsreader.mutilappnews.R;

public final class LayoutAvatarUserMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final CircleImageView imgNavAvatar;

  @NonNull
  public final RelativeLayout relImgUser;

  /**
   * Private, so every instance comes from bind with all three children present.
   */
  private LayoutAvatarUserMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView iconText,
      @NonNull CircleImageView imgNavAvatar, @NonNull RelativeLayout relImgUser) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.imgNavAvatar = imgNavAvatar;
    this.relImgUser = relImgUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done on the next lines when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_avatar_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarUserMenuBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the child that was not found.
    missingId: {
      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.img_nav_avatar;
      CircleImageView imgNavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgNavAvatar == null) {
        break missingId;
      }

      id = R.id.rel_img_user;
      RelativeLayout relImgUser = ViewBindings.findChildViewById(rootView, id);
      if (relImgUser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new LayoutAvatarUserMenuBinding((RelativeLayout) rootView, iconText, imgNavAvatar,
          relImgUser);
    }
    // Example: if rel_img_user is the only absent view, both earlier lookups pass and the message
    // ends in "id/rel_img_user".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
