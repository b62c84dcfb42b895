/*
 * Binds the item_relation_news_nld layout to typed fields for its card, text, image and root
 * views. bind looks up five children by id in order and, between those lookups, reuses the root
 * itself as the isRead field instead of looking it up. Any missing id ends the lookups with a
 * NullPointerException naming that id; otherwise all fields are set once by the private
 * constructor.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemRelationNewsNldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final ImageView imgTypenews;

  /**
   * Not a child view: bind assigns the layout root here, so isRead and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout isRead;

  @NonNull
  public final AppCompatTextView time;

  private ItemRelationNewsNldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView imgContent, @NonNull ImageView imgTypenews,
      @NonNull ConstraintLayout isRead, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.imgContent = imgContent;
    this.imgTypenews = imgTypenews;
    this.isRead = isRead;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationNewsNldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationNewsNldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added to parent only when attachToParent is
    // true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_relation_news_nld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationNewsNldBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error after a break names the view that was absent.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgContent;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_typenews;
      ImageView imgTypenews = ViewBindings.findChildViewById(rootView, id);
      if (imgTypenews == null) {
        break missingId;
      }

      // Casting the root here, before the time lookup, means a root that is not a ConstraintLayout
      // fails with ClassCastException even when time is also missing.
      ConstraintLayout isRead = (ConstraintLayout) rootView;

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemRelationNewsNldBinding((ConstraintLayout) rootView, cardView, content,
          imgContent, imgTypenews, isRead, time);
    }
    // Example: with cardView, content, imgContent and img_typenews all present but time absent, id
    // is R.id.time and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
