/*
 * Binds the fragment_zone layout to typed fields for its back image, list, swipe-refresh
 * container, toolbar view and title. bind resolves the five children by id one after another and
 * throws on the first absent one, so callers get either every field set or an exception. The
 * inflate methods only create the tree and delegate to bind.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;
import vcc.mobilenewsreader.mutilappnews.ui.ColoredSwipeRefreshLayout;

public final class FragmentZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rclNewZone;

  @NonNull
  public final ColoredSwipeRefreshLayout swipeZone;

  @NonNull
  public final View toolbarFragmentZone;

  @NonNull
  public final TextView tvTitleToolbarZone;

  private FragmentZoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView rclNewZone, @NonNull ColoredSwipeRefreshLayout swipeZone,
      @NonNull View toolbarFragmentZone, @NonNull TextView tvTitleToolbarZone) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rclNewZone = rclNewZone;
    this.swipeZone = swipeZone;
    this.toolbarFragmentZone = toolbarFragmentZone;
    this.tvTitleToolbarZone = tvTitleToolbarZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent, which bind
    // needs in order to find children under it.
    View root = inflater.inflate(R.layout.fragment_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rclNewZone;
      RecyclerView rclNewZone = ViewBindings.findChildViewById(rootView, id);
      if (rclNewZone == null) {
        break missingId;
      }

      id = R.id.swipe_zone;
      ColoredSwipeRefreshLayout swipeZone = ViewBindings.findChildViewById(rootView, id);
      if (swipeZone == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_zone;
      View toolbarFragmentZone = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentZone == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar_zone_;
      // This is the last lookup; if it fails, id still holds this value and the message names it.
      TextView tvTitleToolbarZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbarZone == null) {
        break missingId;
      }

      // The root is not looked up by id; the only requirement on it is this cast, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentZoneBinding((ConstraintLayout) rootView, imgBack, rclNewZone, swipeZone,
          toolbarFragmentZone, tvTitleToolbarZone);
    }
    // Resolves the int id saved before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
