/*
 * Binds the e-magazine list placeholder layout, whose only element is a ShimmerFrameLayout that is
 * also the root. No child lookup is needed. Bind checks the root for null, casts it, and stores it
 * twice: once as the root and once as the named field.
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

public final class LayoutCacheListEmagazineBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutEmagazine;

  private LayoutCacheListEmagazineBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayoutEmagazine) {
    this.rootView = rootView;
    this.shimmerLayoutEmagazine = shimmerLayoutEmagazine;
  }

  @NonNull
  public static LayoutCacheListEmagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCacheListEmagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cache_list_emagazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCacheListEmagazineBinding bind(@NonNull View rootView) {
    // A cast lets null through, so without this check a binding holding null views would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root of any other type fails here with
    // ClassCastException.
    ShimmerFrameLayout shimmerLayoutEmagazine = (ShimmerFrameLayout) rootView;

    return new LayoutCacheListEmagazineBinding((ShimmerFrameLayout) rootView,
        shimmerLayoutEmagazine);
  }
}
