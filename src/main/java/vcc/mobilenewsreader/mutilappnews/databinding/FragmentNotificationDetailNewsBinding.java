/*
 * Collects the eight child views of fragment_notification_detail_news, among them a
 * BottomDetailNativeLayout, a TabLayout and a ViewPager, under a ConstraintLayout root. inflate
 * creates the tree from the layout resource and forwards it to bind; bind can also be called alone
 * on a tree inflated elsewhere. Every child lookup must succeed, in the listed order, before the
 * private constructor runs, so a built instance never holds a null reference. A failed lookup ends
 * in a NullPointerException carrying the resource name of the first absent id.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.BottomDetailNativeLayout;

/** Views of fragment_notification_detail_news. */
public final class FragmentNotificationDetailNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own BottomDetailNativeLayout, so the view under this id must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BottomDetailNativeLayout bottomLayoutNoti;

  /**
   * Named indicator but typed TabLayout; nothing here links it to vpNotiDetailNews, so any pairing
   * of the two is left to the caller.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final LinearLayout swipeToReadMore;

  @NonNull
  public final TextView titleSwipe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpNotiDetailNews;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentNotificationDetailNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDetailNativeLayout bottomLayoutNoti, @NonNull TabLayout indicator,
      @NonNull AppCompatImageView imageView6, @NonNull LinearLayout lnTitle, @NonNull LinearLayout swipeToReadMore,
      @NonNull TextView titleSwipe, @NonNull TextView tvTitle,
      @NonNull ViewPager vpNotiDetailNews) {
    this.rootView = rootView;
    this.bottomLayoutNoti = bottomLayoutNoti;
    this.indicator = indicator;
    this.imageView6 = imageView6;
    this.lnTitle = lnTitle;
    this.swipeToReadMore = swipeToReadMore;
    this.titleSwipe = titleSwipe;
    this.tvTitle = tvTitle;
    this.vpNotiDetailNews = vpNotiDetailNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when the flag is true, so the returned view is the layout
    // root, which is then added to parent by hand. parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_notification_detail_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDetailNewsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block reports the id that was being
    // searched when the break happened.
    int id;
    // Leaving this block by break skips the return and falls through to the throw; only a run in
    // which all eight children are found returns.
    missingId: {
      id = R.id.bottomLayoutNoti;
      BottomDetailNativeLayout bottomLayoutNoti = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutNoti == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.imageView6;
      // Typed AppCompatImageView, so a plain ImageView under this id would fail the assignment
      // with ClassCastException.
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.swipeToReadMore;
      LinearLayout swipeToReadMore = ViewBindings.findChildViewById(rootView, id);
      if (swipeToReadMore == null) {
        break missingId;
      }

      id = R.id.titleSwipe;
      TextView titleSwipe = ViewBindings.findChildViewById(rootView, id);
      if (titleSwipe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpNotiDetailNews;
      ViewPager vpNotiDetailNews = ViewBindings.findChildViewById(rootView, id);
      if (vpNotiDetailNews == null) {
        break missingId;
      }

      // The lookups above never check the root's type, so a root other than a ConstraintLayout
      // throws ClassCastException here even when every child was found.
      return new FragmentNotificationDetailNewsBinding((ConstraintLayout) rootView,
          bottomLayoutNoti, indicator, imageView6, lnTitle, swipeToReadMore, titleSwipe, tvTitle,
          vpNotiDetailNews);
    }
    // For example, if swipeToReadMore is absent, id still holds R.id.swipeToReadMore and the
    // message ends with its full name, package:id/swipeToReadMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
