/*
 * Holds direct references to the views of the fragment_notification layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which builds the view tree and hands
 * it to bind, or from bind on a tree that already exists. bind looks up each required child by id
 * in a fixed order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the first absent id. The child with id layoutCacheListNotification is wrapped in its own
 * LayoutCacheDataHomeBinding, so the result carries a nested binding.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of fragment_notification. */
public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view but a nested binding built from the child found under this id, so its own
   * fields reach into that included subtree.
   */
  @NonNull
  public final LayoutCacheDataHomeBinding layoutCacheListNotification;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNodata;

  /**
   * Private, so bind is the only way to create an instance; that is what allows every public field
   * to be declared non-null.
   */
  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCacheDataHomeBinding layoutCacheListNotification,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvNotification,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.layoutCacheListNotification = layoutCacheListNotification;
    this.progressBar = progressBar;
    this.rvNotification = rvNotification;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: the parent only supplies layout params, and
    // attaching is done by hand below, so bind still receives the layout's own root rather than
    // the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and reaching the return
    // means all five children were found. Lookups run in field order, so with both progressBar and
    // tvNodata absent the message names progressBar.
    missingId: {
      id = R.id.layoutCacheListNotification;
      View layoutCacheListNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutCacheListNotification == null) {
        break missingId;
      }
      LayoutCacheDataHomeBinding binding_layoutCacheListNotification = LayoutCacheDataHomeBinding.bind(layoutCacheListNotification);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the supplied tree is not a LinearLayout, even
      // when every child was found.
      return new FragmentNotificationBinding((LinearLayout) rootView,
          binding_layoutCacheListNotification, progressBar, rvNotification, swipeRefreshLayout,
          tvNodata);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
