/*
 * Binds the home podcast holder layout, whose ConstraintLayout root contains one RecyclerView.
 * bind casts the root, looks up the RecyclerView by id and throws a NullPointerException naming
 * the id if it is absent. layoutRclPodcast and getRoot refer to the same root object.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

public final class LayoutHomePodcastHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRclPodcast;

  @NonNull
  public final RecyclerView rclPodcastHome;

  private LayoutHomePodcastHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRclPodcast, @NonNull RecyclerView rclPodcastHome) {
    this.rootView = rootView;
    this.layoutRclPodcast = layoutRclPodcast;
    this.rclPodcastHome = rclPodcastHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePodcastHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePodcastHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment so that the layout root is returned; a true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_home_podcast_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePodcastHolderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the RecyclerView is checked.
    ConstraintLayout layoutRclPodcast = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The only required child, so any failure message from this binding names rclPodcastHome.
      id = R.id.rclPodcastHome;
      RecyclerView rclPodcastHome = ViewBindings.findChildViewById(rootView, id);
      if (rclPodcastHome == null) {
        break missingId;
      }

      return new LayoutHomePodcastHolderBinding((ConstraintLayout) rootView, layoutRclPodcast,
          rclPodcastHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
