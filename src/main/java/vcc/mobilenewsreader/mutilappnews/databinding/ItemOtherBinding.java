/*
 * Holds typed references to the views of the item_other layout so callers can reach them without
 * their own id lookups. A caller either inflates the layout through one of the inflate methods,
 * which both end in bind, or passes an already inflated root to bind directly. bind resolves each
 * required view by id under the root and hands them all to the private constructor, so every
 * public field is set once and never changes afterward. If any id is absent, no instance is made
 * and a NullPointerException names the first missing id.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemOtherBinding implements ViewBinding {
  /**
   * The inflated layout root; bind requires it to be a ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewRoot;

  /**
   * Same object as the root, not a child: bind fills it by casting rootView rather than by an id
   * lookup, so this field and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout clRootRelation;

  @NonNull
  public final AppCompatImageView imgIconPaidNews;

  @NonNull
  public final AppCompatImageView imgIconRelation;

  @NonNull
  public final AppCompatImageView imgItemRelationAvatar;

  @NonNull
  public final ConstraintLayout relItemPaidNews;

  @NonNull
  public final RelativeLayout relItemRelationCount;

  @NonNull
  public final RelativeLayout relRootRelationChild;

  @NonNull
  public final RelativeLayout relTemp;

  @NonNull
  public final AppCompatTextView tvItemPaidNews;

  @NonNull
  public final AppCompatTextView tvItemRelationCount;

  @NonNull
  public final AppCompatTextView tvItemRelationTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches here as null.
   */
  private ItemOtherBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewRoot,
      @NonNull ConstraintLayout clRootRelation, @NonNull AppCompatImageView imgIconPaidNews,
      @NonNull AppCompatImageView imgIconRelation, @NonNull AppCompatImageView imgItemRelationAvatar,
      @NonNull ConstraintLayout relItemPaidNews, @NonNull RelativeLayout relItemRelationCount,
      @NonNull RelativeLayout relRootRelationChild, @NonNull RelativeLayout relTemp,
      @NonNull AppCompatTextView tvItemPaidNews, @NonNull AppCompatTextView tvItemRelationCount,
      @NonNull AppCompatTextView tvItemRelationTitle) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.clRootRelation = clRootRelation;
    this.imgIconPaidNews = imgIconPaidNews;
    this.imgIconRelation = imgIconRelation;
    this.imgItemRelationAvatar = imgItemRelationAvatar;
    this.relItemPaidNews = relItemPaidNews;
    this.relItemRelationCount = relItemRelationCount;
    this.relRootRelationChild = relRootRelationChild;
    this.relTemp = relTemp;
    this.tvItemPaidNews = tvItemPaidNews;
    this.tvItemRelationCount = tvItemRelationCount;
    this.tvItemRelationTitle = tvItemRelationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root against it, while
    // attaching is left to the next step; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break out of the labeled block, the
    // error can name exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.card_view_root;
      // findChildViewById returns null when no view under rootView carries this id; each null
      // breaks out at once, so later ids are not looked up.
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRootRelation = (ConstraintLayout) rootView;

      id = R.id.img_icon_paid_news;
      AppCompatImageView imgIconPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (imgIconPaidNews == null) {
        break missingId;
      }

      id = R.id.img_icon_relation;
      AppCompatImageView imgIconRelation = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRelation == null) {
        break missingId;
      }

      id = R.id.img_item_relation_avatar;
      AppCompatImageView imgItemRelationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRelationAvatar == null) {
        break missingId;
      }

      id = R.id.rel_item_paid_news;
      ConstraintLayout relItemPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (relItemPaidNews == null) {
        break missingId;
      }

      id = R.id.rel_item_relation_count;
      RelativeLayout relItemRelationCount = ViewBindings.findChildViewById(rootView, id);
      if (relItemRelationCount == null) {
        break missingId;
      }

      id = R.id.rel_root_relation_child;
      RelativeLayout relRootRelationChild = ViewBindings.findChildViewById(rootView, id);
      if (relRootRelationChild == null) {
        break missingId;
      }

      id = R.id.rel_temp;
      RelativeLayout relTemp = ViewBindings.findChildViewById(rootView, id);
      if (relTemp == null) {
        break missingId;
      }

      id = R.id.tv_item_paid_news;
      AppCompatTextView tvItemPaidNews = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaidNews == null) {
        break missingId;
      }

      id = R.id.tv_item_relation_count;
      AppCompatTextView tvItemRelationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRelationCount == null) {
        break missingId;
      }

      id = R.id.tv_item_relation_title;
      AppCompatTextView tvItemRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRelationTitle == null) {
        break missingId;
      }

      return new ItemOtherBinding((ConstraintLayout) rootView, cardViewRoot,
          clRootRelation, imgIconPaidNews, imgIconRelation, imgItemRelationAvatar,
          relItemPaidNews, relItemRelationCount, relRootRelationChild, relTemp, tvItemPaidNews,
          tvItemRelationCount, tvItemRelationTitle);
    }
    // Reached only by a break: if card_view_root is found but img_icon_paid_news is not, id still
    // holds R.id.img_icon_paid_news and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
