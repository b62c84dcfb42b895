/*
 * Binds the RecyclerView and title text of item_my_cafe_biz under a LinearLayout root. inflate
 * creates the tree and hands it to bind, which looks up both children in order and either builds
 * the binding or throws a NullPointerException naming the first absent id.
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

/** Views of item_my_cafe_biz. */
public final class ItemMyCafeBizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclMyCafeBiz;

  /**
   * Typed AppCompatTextView, so the view under this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitleMyCafeBiz;

  /**
   * Private: bind is the only caller, so both public fields are always set to found views.
   */
  private ItemMyCafeBizBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclMyCafeBiz,
      @NonNull AppCompatTextView tvTitleMyCafeBiz) {
    this.rootView = rootView;
    this.rclMyCafeBiz = rclMyCafeBiz;
    this.tvTitleMyCafeBiz = tvTitleMyCafeBiz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCafeBizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCafeBizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the flag is applied by hand below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_cafe_biz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCafeBizBinding bind(@NonNull View rootView) {
    int id;
    // Break target: rclMyCafeBiz is searched first, so when both children are absent the error
    // names rclMyCafeBiz.
    missingId: {
      id = R.id.rclMyCafeBiz;
      RecyclerView rclMyCafeBiz = ViewBindings.findChildViewById(rootView, id);
      if (rclMyCafeBiz == null) {
        break missingId;
      }

      id = R.id.tvTitleMyCafeBiz;
      AppCompatTextView tvTitleMyCafeBiz = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMyCafeBiz == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMyCafeBizBinding((LinearLayout) rootView, rclMyCafeBiz, tvTitleMyCafeBiz);
    }
    // Converts the id of the failed lookup into its full resource name, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
