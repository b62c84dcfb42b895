/*
 * Binds the search placeholder layout, a single ShimmerFrameLayout that serves as both the root
 * and the named field. Either inflate overload leads to bind, which only null-checks and casts the
 * root. Nothing is looked up by id, so there is no missing-view error.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import vcc.mobilenewsreader.mutilappnews.R;

public final class LayoutCacheSearchBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutSearch;

  private LayoutCacheSearchBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayoutSearch) {
    this.rootView = rootView;
    this.shimmerLayoutSearch = shimmerLayoutSearch;
  }

  @NonNull
  public static LayoutCacheSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCacheSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cache_search, parent, false);
    // Attaching needs a non-null parent; the inflater itself was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCacheSearchBinding bind(@NonNull View rootView) {
    // Checked by hand because the cast below would accept null and yield a binding of null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerLayoutSearch = (ShimmerFrameLayout) rootView;

    return new LayoutCacheSearchBinding((ShimmerFrameLayout) rootView, shimmerLayoutSearch);
  }
}
