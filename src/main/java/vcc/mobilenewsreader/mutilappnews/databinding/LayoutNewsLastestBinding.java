/*
 * Gives typed handles to the five required children of layout_news_lastest and its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each id in a fixed
 * order and builds the object only when every lookup succeeds. The first absent view aborts the
 * whole bind with an exception that names its resource.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of layout_news_lastest. */
public final class LayoutNewsLastestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final LinearLayout llUpDown;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final RecyclerView rclNewsLastest;

  private LayoutNewsLastestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDown,
      @NonNull ImageView imgUp, @NonNull LinearLayout llUpDown, @NonNull LinearLayout lnTitle,
      @NonNull RecyclerView rclNewsLastest) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.llUpDown = llUpDown;
    this.lnTitle = lnTitle;
    this.rclNewsLastest = rclNewsLastest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsLastestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's layout_* attributes have no container to resolve
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsLastestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting LayoutParams; false keeps it
    // from attaching, which addView below does on request.
    View root = inflater.inflate(R.layout.layout_news_lastest, parent, false);
    // A true flag needs a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsLastestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing;
    // for example, with img_down present but img_up absent, the throw below reports img_up.
    missingId: {
      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.llUpDown;
      LinearLayout llUpDown = ViewBindings.findChildViewById(rootView, id);
      if (llUpDown == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.rclNewsLastest;
      RecyclerView rclNewsLastest = ViewBindings.findChildViewById(rootView, id);
      if (rclNewsLastest == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNewsLastestBinding((ConstraintLayout) rootView, imgDown, imgUp, llUpDown,
          lnTitle, rclNewsLastest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
