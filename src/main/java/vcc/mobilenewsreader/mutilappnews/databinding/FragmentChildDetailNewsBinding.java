/*
 * Gives typed access to a ConstraintLayout root and its two required children, a nested
 * ConstraintLayout and a ViewPager. Either inflate form creates the layout and hands its root to
 * bind. bind finds the nested layout first, then the pager, and throws a NullPointerException
 * naming whichever it fails to find first.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/**
 * Binding for fragment_child_detail_news: the article pager and the ad container below it.
 */
public final class FragmentChildDetailNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutChildDetail;

  @NonNull
  public final ViewPager vpChildDetailNews;

  private FragmentChildDetailNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutChildDetail,
      @NonNull ViewPager vpChildDetailNews) {
    this.rootView = rootView;
    this.layoutChildDetail = layoutChildDetail;
    this.vpChildDetailNews = vpChildDetailNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_detail_news, parent, false);
    // Attaching happens only after inflating, so a parent passed with attachToParent false is used
    // just for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildDetailNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_child_detail;
      // layoutChildDetail is a child distinct from the root, since this lookup only searches
      // beneath rootView. A null result skips straight to the exception.
      ConstraintLayout layoutChildDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildDetail == null) {
        break missingId;
      }

      id = R.id.vp_child_detail_news;
      ViewPager vpChildDetailNews = ViewBindings.findChildViewById(rootView, id);
      if (vpChildDetailNews == null) {
        break missingId;
      }
      // Reached only when both lookups found a view, so neither field is ever null.
      return new FragmentChildDetailNewsBinding((ConstraintLayout) rootView, layoutChildDetail, vpChildDetailNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
