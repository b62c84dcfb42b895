/*
 * Wraps the layout_cache_data_home layout, whose root is itself a ShimmerFrameLayout. Both fields
 * therefore refer to the same view. inflate creates the layout and passes it to bind. bind does no
 * child lookups and only checks for null and casts the root.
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

/** Views of layout_cache_data_home. */
public final class LayoutCacheDataHomeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Set to the same object as rootView, because the root itself is the shimmer layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private LayoutCacheDataHomeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCacheDataHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCacheDataHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_cache_data_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCacheDataHomeBinding bind(@NonNull View rootView) {
    // Without child lookups, this explicit check is the only thing that rejects a null root, with
    // "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    return new LayoutCacheDataHomeBinding((ShimmerFrameLayout) rootView, shimmerLayout);
  }
}
