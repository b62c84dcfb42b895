/*
 * Binds one CollapsingToolbarLayout and one included layout, plus the ConstraintLayout root, so
 * callers can reach them without id lookups. The included layout is stored as its own
 * ItemWebViewDetailBinding, built from the container view once that view is found. inflate
 * produces the root and bind resolves both ids in order. Either both references are set or an
 * exception names the missing id.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import vcc.mobilenewsreader.mutilappnews.R;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarTrend;

  /**
   * A binding for the included layout rather than a view; its inner views come from
   * ItemWebViewDetailBinding.bind.
   */
  @NonNull
  public final ItemWebViewDetailBinding itemWebViewDetail;

  private FragmentDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarTrend,
      @NonNull ItemWebViewDetailBinding itemWebViewDetail) {
    this.rootView = rootView;
    this.collapsingToolbarTrend = collapsingToolbarTrend;
    this.itemWebViewDetail = itemWebViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root comes back detached.
   */
  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If both ids are missing, only collapsing_toolbar_trend is reported, because the block exits
    // at the first failed lookup.
    missingId: {
      id = R.id.collapsing_toolbar_trend;
      CollapsingToolbarLayout collapsingToolbarTrend = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarTrend == null) {
        break missingId;
      }

      id = R.id.itemWebViewDetail;
      // Found as a plain View so that its absence takes the same missing-id path as the toolbar.
      View itemWebViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemWebViewDetail == null) {
        break missingId;
      }
      ItemWebViewDetailBinding binding_itemWebViewDetail = ItemWebViewDetailBinding.bind(itemWebViewDetail);

      // The root cast happens only after both lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentDiscoveryBinding((ConstraintLayout) rootView, collapsingToolbarTrend,
          binding_itemWebViewDetail);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
