/*
 * Binds video_basic: a ConstraintLayout holding an avatar ImageView, a PlayerView, a ProgressBar
 * and a name TextView. The inflate overloads produce the view tree and delegate to bind. bind
 * finds the four children in declaration order and returns a binding only when all exist; a
 * missing child ends in an exception carrying its resource name.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vcc.playercores.ui.PlayerView;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of video_basic. */
public final class VideoBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemAvatar;

  @NonNull
  public final PlayerView playerview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvItemNameHotVideo;

  private VideoBasicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgItemAvatar,
      @NonNull PlayerView playerview, @NonNull ProgressBar progressBar,
      @NonNull TextView tvItemNameHotVideo) {
    this.rootView = rootView;
    this.imgItemAvatar = imgItemAvatar;
    this.playerview = playerview;
    this.progressBar = progressBar;
    this.tvItemNameHotVideo = tvItemNameHotVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps no container LayoutParams and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_basic, parent, false);
    // addView on parent is the only attach step, and it needs a non-null parent whenever the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBasicBinding bind(@NonNull View rootView) {
    int id;
    // Every find is preceded by storing its id, so breaking out at any null leaves that view's id
    // for the message; if progressBar alone is missing, the error names progressBar.
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvItemNameHotVideo;
      TextView tvItemNameHotVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameHotVideo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class fails with
      // ClassCastException.
      return new VideoBasicBinding((ConstraintLayout) rootView, imgItemAvatar, playerview,
          progressBar, tvItemNameHotVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
