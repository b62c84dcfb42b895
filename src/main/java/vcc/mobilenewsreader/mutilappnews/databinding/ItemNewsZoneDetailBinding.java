/*
 * Binds three children of item_news_zone_detail, an image, a text view and a divider view, under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which searches the children in
 * order and throws a NullPointerException naming the first absent id instead of building a partial
 * binding.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_news_zone_detail. */
public final class ItemNewsZoneDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in every instance, because bind returns only after finding it.
   */
  @NonNull
  public final ImageView imgItemZoneAvatar;

  @NonNull
  public final TextView tvItemZoneSapo;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewNewsZoneDivider;

  /**
   * Private; bind is its only caller.
   */
  private ItemNewsZoneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemZoneAvatar, @NonNull TextView tvItemZoneSapo,
      @NonNull View viewNewsZoneDivider) {
    this.rootView = rootView;
    this.imgItemZoneAvatar = imgItemZoneAvatar;
    this.tvItemZoneSapo = tvItemZoneSapo;
    this.viewNewsZoneDivider = viewNewsZoneDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsZoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsZoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the flag is honoured by hand below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_news_zone_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsZoneDetailBinding bind(@NonNull View rootView) {
    int id;
    // Break target for the three checks; lookups run image, then text, then divider, so the
    // earliest absent one is reported.
    missingId: {
      id = R.id.imgItemZoneAvatar;
      ImageView imgItemZoneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemZoneAvatar == null) {
        break missingId;
      }

      id = R.id.tvItemZoneSapo;
      TextView tvItemZoneSapo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemZoneSapo == null) {
        break missingId;
      }

      id = R.id.viewNewsZoneDivider;
      View viewNewsZoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNewsZoneDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsZoneDetailBinding((ConstraintLayout) rootView, imgItemZoneAvatar,
          tvItemZoneSapo, viewNewsZoneDivider);
    }
    // id holds the failed lookup's id, turned into its full resource name such as
    // package:id/viewNewsZoneDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
