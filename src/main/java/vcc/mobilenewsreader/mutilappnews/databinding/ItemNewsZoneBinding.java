/*
 * Holds the views of item_news_zone, whose ConstraintLayout root is exposed both through getRoot
 * and as the public field clParent. inflate builds the tree and passes it to bind; bind takes
 * clParent from the root itself and looks up the other eight children by id, in field order. Only
 * when every lookup succeeds is the private constructor called, so all fields are non-null; the
 * first failed lookup ends in a NullPointerException carrying that id's resource name.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_news_zone. */
public final class ItemNewsZoneBinding implements ViewBinding {
  /**
   * The same object as clParent; both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root itself rather than from a lookup, so clParent == getRoot() for every
   * instance.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView imgItemZoneAvatar;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final AppCompatTextView tvItemZoneSapo;

  @NonNull
  public final TextView tvItemZoneTitle;

  @NonNull
  public final AppCompatTextView tvZoneCategory;

  @NonNull
  public final View viewNewsZoneDivider;

  @NonNull
  public final View viewSpace;

  /**
   * Private; reached only from bind once all eight lookups have succeeded.
   */
  private ItemNewsZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull View dividerTop,
      @NonNull ImageView imgItemZoneAvatar, @NonNull LinearLayout lnTitle,
      @NonNull AppCompatTextView tvItemZoneSapo, @NonNull TextView tvItemZoneTitle,
      @NonNull AppCompatTextView tvZoneCategory, @NonNull View viewNewsZoneDivider,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.dividerTop = dividerTop;
    this.imgItemZoneAvatar = imgItemZoneAvatar;
    this.lnTitle = lnTitle;
    this.tvItemZoneSapo = tvItemZoneSapo;
    this.tvItemZoneTitle = tvItemZoneTitle;
    this.tvZoneCategory = tvZoneCategory;
    this.viewNewsZoneDivider = viewNewsZoneDivider;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, is done by hand so bind
    // sees the item root.
    View root = inflater.inflate(R.layout.item_news_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so a break reports the view being searched;
      // dividerTop is checked first and viewSpace last.
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.imgItemZoneAvatar;
      ImageView imgItemZoneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemZoneAvatar == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      // Typed AppCompatTextView while tvItemZoneTitle is a plain TextView; the view under each id
      // must match its declared type or the assignment throws ClassCastException.
      id = R.id.tvItemZoneSapo;
      AppCompatTextView tvItemZoneSapo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemZoneSapo == null) {
        break missingId;
      }

      id = R.id.tvItemZoneTitle;
      TextView tvItemZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemZoneTitle == null) {
        break missingId;
      }

      id = R.id.tvZoneCategory;
      AppCompatTextView tvZoneCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneCategory == null) {
        break missingId;
      }

      id = R.id.viewNewsZoneDivider;
      View viewNewsZoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNewsZoneDivider == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // rootView is cast a second time here; by now the earlier cast has already succeeded, so
      // this one cannot fail.
      return new ItemNewsZoneBinding((ConstraintLayout) rootView, clParent, dividerTop,
          imgItemZoneAvatar, lnTitle, tvItemZoneSapo, tvItemZoneTitle, tvZoneCategory,
          viewNewsZoneDivider, viewSpace);
    }
    // For example, with lnTitle absent, id still holds R.id.lnTitle and the message ends with
    // package:id/lnTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
