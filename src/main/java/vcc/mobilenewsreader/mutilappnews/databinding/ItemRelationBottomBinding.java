/*
 * Binds the item_relation_bottom layout to seven typed view fields plus its root. Both inflate
 * overloads funnel into bind, which looks up the seven children by id in a fixed order and only
 * then builds the instance, so a returned binding has all fields set. The root itself must be a
 * ConstraintLayout; any child id not found stops the lookups and raises a NullPointerException
 * naming that id.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemRelationBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAvt;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewAdsSdk;

  @NonNull
  public final CardView viewRoot;

  private ItemRelationBottomBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardAvt,
      @NonNull AppCompatImageView imgAvatar, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout viewAdsSdk, @NonNull CardView viewRoot) {
    this.rootView = rootView;
    this.cardAvt = cardAvt;
    this.imgAvatar = imgAvatar;
    this.tvCategory = tvCategory;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewAdsSdk = viewAdsSdk;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent is given, so the root is neither attached nor
    // given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_relation_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationBottomBinding bind(@NonNull View rootView) {
    // Updated before every lookup so it holds the id that caused a break out of the labeled block.
    int id;
    missingId: {
      id = R.id.cardAvt;
      CardView cardAvt = ViewBindings.findChildViewById(rootView, id);
      if (cardAvt == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAdsSdk;
      ConstraintLayout viewAdsSdk = ViewBindings.findChildViewById(rootView, id);
      if (viewAdsSdk == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      CardView viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // All seven lookups passed here; the cast of rootView to ConstraintLayout throws
      // ClassCastException if the layout root is some other type.
      return new ItemRelationBottomBinding((ConstraintLayout) rootView, cardAvt, imgAvatar,
          tvCategory, tvTime, tvTitle, viewAdsSdk, viewRoot);
    }
    // Example: if cardAvt through tvTime are found but tvTitle is not, id is R.id.tvTitle and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
