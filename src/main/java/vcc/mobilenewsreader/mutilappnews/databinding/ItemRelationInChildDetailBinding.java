/*
 * Binds the item_relation_in_child_detail layout, whose root is a LinearLayout holding a
 * RecyclerView and a header text view. Both inflate overloads delegate to bind, which looks up the
 * two children by id and throws a NullPointerException naming the first one missing.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class ItemRelationInChildDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclRelation;

  @NonNull
  public final AppCompatTextView tvHeader;

  private ItemRelationInChildDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclRelation, @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.rclRelation = rclRelation;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationInChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationInChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relation_in_child_detail, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationInChildDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it pointing at the missing view: if
    // rclRelation is absent, tvHeader is never looked up and the error names rclRelation.
    int id;
    missingId: {
      id = R.id.rclRelation;
      RecyclerView rclRelation = ViewBindings.findChildViewById(rootView, id);
      if (rclRelation == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is another type.
      return new ItemRelationInChildDetailBinding((LinearLayout) rootView, rclRelation, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
