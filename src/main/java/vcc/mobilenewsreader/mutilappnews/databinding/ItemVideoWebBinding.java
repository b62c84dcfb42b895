/*
 * Binds the item_video_web row, which has an avatar image, a WebView and an included title section
 * that has its own binding. The inflate overloads create the layout and always end in bind. bind
 * resolves the avatar, then the title container, which it hands to LayoutTitleVideoBinding.bind,
 * then the WebView. The binding is returned only when every step succeeds. A missing child
 * produces a NullPointerException naming its resource.
 */
package vcc.mobilenewsreader.mutilappnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vcc.mobilenewsreader.mutilappnews.R;

/** Views of item_video_web. */
public final class ItemVideoWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemAvatarHotVideo;

  /**
   * A nested binding rather than a view. Its views are reached through this object, and its root
   * is the view found under R.id.viewTitleVideo.
   */
  @NonNull
  public final LayoutTitleVideoBinding viewTitleVideo;

  @NonNull
  public final WebView webViewVideo;

  private ItemVideoWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemAvatarHotVideo, @NonNull LayoutTitleVideoBinding viewTitleVideo,
      @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.imgItemAvatarHotVideo = imgItemAvatarHotVideo;
    this.viewTitleVideo = viewTitleVideo;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, title container, WebView. If the avatar is missing, the title section is
    // never bound.
    missingId: {
      id = R.id.imgItemAvatarHotVideo;
      ImageView imgItemAvatarHotVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAvatarHotVideo == null) {
        break missingId;
      }

      id = R.id.viewTitleVideo;
      View viewTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleVideo == null) {
        break missingId;
      }
      // Runs only after the container was found and before the WebView is looked up. Any exception
      // from this nested bind leaves this method directly and skips the missing-ID message below.
      LayoutTitleVideoBinding binding_viewTitleVideo = LayoutTitleVideoBinding.bind(viewTitleVideo);

      id = R.id.webViewVideo;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // The root cast to LinearLayout assumes that root type. Any other root throws
      // ClassCastException here.
      return new ItemVideoWebBinding((LinearLayout) rootView, imgItemAvatarHotVideo,
          binding_viewTitleVideo, webViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
