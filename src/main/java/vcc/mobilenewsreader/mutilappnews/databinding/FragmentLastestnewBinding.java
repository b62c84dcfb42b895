/*
 * Gives typed access to fragment_lastestnew: a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout and two included layouts. The included layouts are exposed as their own
 * bindings rather than as plain views. bind finds the children in field order. Each included view
 * is passed straight to its binding's bind, so its inner views are checked in the same pass. Any
 * missing view, outer or inner, ends binding with a NullPointerException.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of fragment_lastestnew. */
public final class FragmentLastestnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCacheDataHomeBinding layoutCacheData;

  @NonNull
  public final RecyclerView rvLatestNew;

  @NonNull
  public final SwipeRefreshLayout swipeLatestNew;

  @NonNull
  public final LayoutCustomToolbarBinding viewTitle;

  private FragmentLastestnewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCacheDataHomeBinding layoutCacheData, @NonNull RecyclerView rvLatestNew,
      @NonNull SwipeRefreshLayout swipeLatestNew, @NonNull LayoutCustomToolbarBinding viewTitle) {
    this.rootView = rootView;
    this.layoutCacheData = layoutCacheData;
    this.rvLatestNew = rvLatestNew;
    this.swipeLatestNew = swipeLatestNew;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastestnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastestnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lastestnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastestnewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCacheData;
      // Found as a plain View, because its typed access comes from the nested binding built next.
      // If this include itself is absent, the outer message names layoutCacheData.
      View layoutCacheData = ViewBindings.findChildViewById(rootView, id);
      if (layoutCacheData == null) {
        break missingId;
      }
      // If a view inside the include is missing, the nested bind throws with its own message
      // naming that inner id. The lookups of rvLatestNew and later fields are then never reached.
      LayoutCacheDataHomeBinding binding_layoutCacheData = LayoutCacheDataHomeBinding.bind(layoutCacheData);

      id = R.id.rvLatestNew;
      RecyclerView rvLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestNew == null) {
        break missingId;
      }

      id = R.id.swipeLatestNew;
      SwipeRefreshLayout swipeLatestNew = ViewBindings.findChildViewById(rootView, id);
      if (swipeLatestNew == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Same pattern as layoutCacheData: the include is found first as a plain View, so an absent
      // toolbar is reported under viewTitle.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_viewTitle = LayoutCustomToolbarBinding.bind(viewTitle);

      // The nested bindings, not the raw include views, are stored, so callers reach the toolbar's
      // and cache layout's views through those bindings' own fields.
      return new FragmentLastestnewBinding((LinearLayout) rootView, binding_layoutCacheData,
          rvLatestNew, swipeLatestNew, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
