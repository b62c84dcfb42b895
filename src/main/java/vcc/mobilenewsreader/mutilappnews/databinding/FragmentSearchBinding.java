/*
 * Wraps the views of the fragment_search layout in one object, so callers reach each widget
 * through a typed field instead of repeated id lookups. Both inflate methods build the tree and
 * end in bind, and a tree inflated elsewhere can be passed to bind directly. bind resolves each
 * required child in a fixed order and wraps the two included layouts in their own binding objects.
 * It throws on the first absent view, so any returned instance has every field filled.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.ColoredSwipeRefreshLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final LayoutCacheSearchBinding layoutCacheSearch;

  @NonNull
  public final LayoutCustomToolbarBinding layoutCustomToolbar;

  @NonNull
  public final LinearLayoutCompat linKeyword;

  @NonNull
  public final LinearLayoutCompat llChildSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvKeyword;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edSearch,
      @NonNull LayoutCacheSearchBinding layoutCacheSearch,
      @NonNull LayoutCustomToolbarBinding layoutCustomToolbar,
      @NonNull LinearLayoutCompat linKeyword, @NonNull LinearLayoutCompat llChildSearch,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout,
      @NonNull ColoredSwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvKeyword) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.layoutCacheSearch = layoutCacheSearch;
    this.layoutCustomToolbar = layoutCustomToolbar;
    this.linKeyword = linKeyword;
    this.llChildSearch = llChildSearch;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent and only uses parent to build layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edSearch;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.layout_cache_search;
      View layoutCacheSearch = ViewBindings.findChildViewById(rootView, id);
      // Lookups run strictly in order; if edSearch is found but layout_cache_search is not, the
      // break leaves id at R.id.layout_cache_search and that name appears in the message.
      if (layoutCacheSearch == null) {
        break missingId;
      }
      // The include is bound only after its root is found, so its inner views are resolved by
      // LayoutCacheSearchBinding rather than searched for here.
      LayoutCacheSearchBinding binding_layoutCacheSearch = LayoutCacheSearchBinding.bind(layoutCacheSearch);

      id = R.id.layout_custom_toolbar;
      View layoutCustomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomToolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_layoutCustomToolbar = LayoutCustomToolbarBinding.bind(layoutCustomToolbar);

      id = R.id.lin_keyword;
      LinearLayoutCompat linKeyword = ViewBindings.findChildViewById(rootView, id);
      if (linKeyword == null) {
        break missingId;
      }

      id = R.id.ll_child_search;
      LinearLayoutCompat llChildSearch = ViewBindings.findChildViewById(rootView, id);
      if (llChildSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // searchLayout is the root itself, and findChildViewById looks only below rootView, so it is
      // taken by cast; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout searchLayout = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      ColoredSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      AppCompatTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayout) rootView, edSearch,
          binding_layoutCacheSearch, binding_layoutCustomToolbar, linKeyword, llChildSearch,
          recyclerView, searchLayout, swipeRefreshLayout, tvKeyword);
    }
    // Reached only through a break; getResourceName turns the stored int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
