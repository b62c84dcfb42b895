/*
 * Gives typed access to the eight views of the item_video_stream_s row. These are an avatar image,
 * a player view and its frame container, a progress bar, and four text views for time, title,
 * video name and view count. Callers inflate through an overload that always ends in bind, or call
 * bind on a row view they already have. bind looks the children up one by one in a fixed order and
 * builds the binding only when every lookup succeeds. On the first miss it throws a
 * NullPointerException that carries the missing view's resource name.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vcc.playercores.ui.PlayerView;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_video_stream_s. */
public final class ItemVideoStreamSBinding implements ViewBinding {
  /**
   * Root of the row as passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemAvatar;

  /**
   * Holds the library player view reference only. No player is created or attached by this class.
   */
  @NonNull
  public final PlayerView playerview;

  @NonNull
  public final ProgressBar progressBarHome;

  @NonNull
  public final TextView tvTimeItemVideo;

  @NonNull
  public final TextView tvTitleItemVideo;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Container typed as FrameLayout. A view of another type under viewPlayer makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout viewPlayer;

  private ItemVideoStreamSBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemAvatar,
      @NonNull PlayerView playerview, @NonNull ProgressBar progressBarHome,
      @NonNull TextView tvTimeItemVideo, @NonNull TextView tvTitleItemVideo,
      @NonNull TextView tvVideoName, @NonNull TextView tvViewCount,
      @NonNull FrameLayout viewPlayer) {
    this.rootView = rootView;
    this.imgItemAvatar = imgItemAvatar;
    this.playerview = playerview;
    this.progressBarHome = progressBarHome;
    this.tvTimeItemVideo = tvTimeItemVideo;
    this.tvTitleItemVideo = tvTitleItemVideo;
    this.tvVideoName = tvVideoName;
    this.tvViewCount = tvViewCount;
    this.viewPlayer = viewPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoStreamSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoStreamSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row. When attachToParent is true, the addView below does, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_stream_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoStreamSBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order from the avatar through viewPlayer, and id is overwritten
    // before each one. After a break, id always names the view whose lookup returned null.
    missingId: {
      // The resource is named img_item_avatar while the field is imgItemAvatar. A missing avatar
      // is therefore reported with the img_item_avatar name.
      id = R.id.img_item_avatar;
      ImageView imgItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatar == null) {
        break missingId;
      }

      id = R.id.playerview;
      PlayerView playerview = ViewBindings.findChildViewById(rootView, id);
      if (playerview == null) {
        break missingId;
      }

      id = R.id.progressBarHome;
      ProgressBar progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      id = R.id.tvTimeItemVideo;
      TextView tvTimeItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeItemVideo == null) {
        break missingId;
      }

      id = R.id.tvTitleItemVideo;
      TextView tvTitleItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.viewPlayer;
      FrameLayout viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast then requires the root to be
      // a LinearLayout.
      return new ItemVideoStreamSBinding((LinearLayout) rootView, imgItemAvatar, playerview,
          progressBarHome, tvTimeItemVideo, tvTitleItemVideo, tvVideoName, tvViewCount, viewPlayer);
    }
    // getResourceName turns the numeric ID into its package-qualified form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
