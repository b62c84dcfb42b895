/*
 * Wraps the item_news_nld layout so callers reach its child views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and then hand its root to bind. A
 * caller that already holds an inflated root can call bind directly. Either way, bind looks up
 * seven required child views by ID and stores them, with the root, in final fields, so every path
 * gets the same missing-view check.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * Instances are only created inside bind, after every lookup has succeeded, so each public field
 * refers to a view that was present under the root at bind time.
 */
public final class ItemNewsNldBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNewsLastest;

  @NonNull
  public final AppCompatTextView layoutNewsLastestTvTitle;

  @NonNull
  public final RelativeLayout llLayoutTemp;

  @NonNull
  public final RecyclerView rclNewsLastest;

  @NonNull
  public final RelativeLayout rlBottomTuoiTre;

  @NonNull
  public final TextView totalSeeMore;

  @NonNull
  public final TextView tvSeeMore;

  private ItemNewsNldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNewsLastest,
      @NonNull AppCompatTextView layoutNewsLastestTvTitle, @NonNull RelativeLayout llLayoutTemp,
      @NonNull RecyclerView rclNewsLastest, @NonNull RelativeLayout rlBottomTuoiTre,
      @NonNull TextView totalSeeMore, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.imgNewsLastest = imgNewsLastest;
    this.layoutNewsLastestTvTitle = layoutNewsLastestTvTitle;
    this.llLayoutTemp = llLayoutTemp;
    this.rclNewsLastest = rclNewsLastest;
    this.rlBottomTuoiTre = rlBottomTuoiTre;
    this.totalSeeMore = totalSeeMore;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsNldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout params and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsNldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, and the view is added to the parent
    // afterwards. This lets a non-null parent supply layout params while bind still receives the
    // layout's own root rather than the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_news_nld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsNldBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the error path with id still set. Lookups run in field order: if imgNewsLastest is
    // found but the title view is not, id is R.id.layout_news_lastest_tv_title when the block
    // exits.
    missingId: {
      id = R.id.img_news_lastest;
      ImageView imgNewsLastest = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsLastest == null) {
        break missingId;
      }

      id = R.id.layout_news_lastest_tv_title;
      AppCompatTextView layoutNewsLastestTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsLastestTvTitle == null) {
        break missingId;
      }

      id = R.id.ll_layout_temp;
      RelativeLayout llLayoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutTemp == null) {
        break missingId;
      }

      id = R.id.rcl_news_lastest;
      RecyclerView rclNewsLastest = ViewBindings.findChildViewById(rootView, id);
      if (rclNewsLastest == null) {
        break missingId;
      }

      id = R.id.rl_bottom_tuoi_tre;
      RelativeLayout rlBottomTuoiTre = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTuoiTre == null) {
        break missingId;
      }

      id = R.id.total_see_more;
      TextView totalSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (totalSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemNewsNldBinding((RelativeLayout) rootView, imgNewsLastest,
          layoutNewsLastestTvTitle, llLayoutTemp, rclNewsLastest, rlBottomTuoiTre, totalSeeMore,
          tvSeeMore);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message names the
    // exact missing view, and no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
