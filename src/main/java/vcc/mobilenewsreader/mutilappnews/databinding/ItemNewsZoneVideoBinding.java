/*
 * Holds the eight child views of item_news_zone_video under a ConstraintLayout root, among them a
 * PlayerView, a FrameLayout and a progress bar. inflate builds the tree and calls bind, which
 * searches the children by id in field order. The first lookup that returns null breaks out of a
 * labeled block into a NullPointerException naming that id, so a built instance always has every
 * field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vcc.playercores.ui.PlayerView;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_news_zone_video. */
public final class ItemNewsZoneVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id img_item_avatar, not under an id matching the field name.
   */
  @NonNull
  public final ImageView imgItemAvatar;

  @NonNull
  public final LinearLayout llTempZoneHeader;

  /**
   * The view under this id must be a com.vcc.playercores.ui PlayerView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PlayerView playerview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvItemZoneTitle;

  @NonNull
  public final TextView tvZoneCategoryVideo;

  /**
   * Plain View type, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewLineTop;

  @NonNull
  public final FrameLayout viewVideo;

  /**
   * Private; bind calls it only after all eight lookups have returned non-null.
   */
  private ItemNewsZoneVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemAvatar, @NonNull LinearLayout llTempZoneHeader,
      @NonNull PlayerView playerview, @NonNull ProgressBar progressBar,
      @NonNull TextView tvItemZoneTitle, @NonNull TextView tvZoneCategoryVideo,
      @NonNull View viewLineTop, @NonNull FrameLayout viewVideo) {
    this.rootView = rootView;
    this.imgItemAvatar = imgItemAvatar;
    this.llTempZoneHeader = llTempZoneHeader;
    this.playerview = playerview;
    this.progressBar = progressBar;
    this.tvItemZoneTitle = tvItemZoneTitle;
    this.tvZoneCategoryVideo = tvZoneCategoryVideo;
    this.viewLineTop = viewLineTop;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsZoneVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsZoneVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is applied by hand so bind gets the item root, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_zone_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsZoneVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the throw after the block names the view that caused the
    // break.
    int id;
    // Break target for all eight checks; img_item_avatar is searched first and viewVideo last, so
    // the earliest absent view in that order is reported.
    missingId: {
      id = R.id.img_item_avatar;
      ImageView imgItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatar == null) {
        break missingId;
      }

      id = R.id.llTempZoneHeader;
      LinearLayout llTempZoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTempZoneHeader == null) {
        break missingId;
      }

      // A view of another class under this id throws ClassCastException at this assignment instead
      // of leading to the missing-view error.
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

      id = R.id.tvItemZoneTitle;
      TextView tvItemZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemZoneTitle == null) {
        break missingId;
      }

      id = R.id.tvZoneCategoryVideo;
      TextView tvZoneCategoryVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneCategoryVideo == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      FrameLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new ItemNewsZoneVideoBinding((ConstraintLayout) rootView, imgItemAvatar,
          llTempZoneHeader, playerview, progressBar, tvItemZoneTitle, tvZoneCategoryVideo,
          viewLineTop, viewVideo);
    }
    // For example, with progressBar absent, id still holds R.id.progressBar and the message ends
    // with package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
