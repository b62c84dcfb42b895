/*
 * Binds the video list layout. inflate builds the tree from R.layout.fragment_list_video_new and
 * passes its root to bind. bind looks up six children in a fixed order (a close icon, a thumbnail
 * image, a player container, a PlayerView, a progress bar and a RecyclerView) and stores them,
 * with the root, in an immutable holder. The first absent id stops binding with a
 * NullPointerException naming that id, and the root must be a ConstraintLayout for the final cast.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vcc.playercores.ui.PlayerView;

import vcc.mobilenewsreader.mutilappnews.R;

public final class FragmentListVideoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCloseDown;

  @NonNull
  public final AppCompatImageView imageViewThumbnailVideo;

  @NonNull
  public final ConstraintLayout layoutPlayerViewVideo;

  /**
   * Typed as the player library's PlayerView. The lookup's generic result is assigned to this
   * type, so a view of another class under this id throws ClassCastException at that assignment in
   * bind.
   */
  @NonNull
  public final PlayerView layoutRunPlayerView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentListVideoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCloseDown, @NonNull AppCompatImageView imageViewThumbnailVideo,
      @NonNull ConstraintLayout layoutPlayerViewVideo, @NonNull PlayerView layoutRunPlayerView,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icCloseDown = icCloseDown;
    this.imageViewThumbnailVideo = imageViewThumbnailVideo;
    this.layoutPlayerViewVideo = layoutPlayerViewVideo;
    this.layoutRunPlayerView = layoutRunPlayerView;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the parent only supplies layout parameters.
    // Attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListVideoNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.icCloseDown;
      AppCompatImageView icCloseDown = ViewBindings.findChildViewById(rootView, id);
      if (icCloseDown == null) {
        break missingId;
      }

      id = R.id.image_view_thumbnail_video;
      AppCompatImageView imageViewThumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnailVideo == null) {
        break missingId;
      }

      id = R.id.layout_player_view_video;
      // layout_player_view_video and layout_run_player_view are separate ids and each must be
      // found on its own; the lookup does not check that one sits inside the other.
      ConstraintLayout layoutPlayerViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerViewVideo == null) {
        break missingId;
      }

      id = R.id.layout_run_player_view;
      PlayerView layoutRunPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunPlayerView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views, so no field in the holder is ever
      // null.
      return new FragmentListVideoNewBinding((ConstraintLayout) rootView, icCloseDown,
          imageViewThumbnailVideo, layoutPlayerViewVideo, layoutRunPlayerView, progressLoading,
          recyclerView);
    }
    // Example: a layout without progress_loading breaks out with id set to that value, giving
    // "Missing required view with ID: <package>:id/progress_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
